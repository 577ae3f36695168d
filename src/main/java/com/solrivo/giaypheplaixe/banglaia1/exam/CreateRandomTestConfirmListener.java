/*
 * Confirm handler for the random-test dialog: it builds a fresh unfinished TestResult, stores it,
 * refreshes the exam list and then offers to start the new test. The row is inserted through the
 * activity's QuestionDatabase, and the list and adapter are reloaded only when the insert returns
 * a positive id. The follow-up dialog passes control to StartNewTestListener, which leads to
 * OpenNewTestAction opening the last row.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

import app.traffic.util.AlertDialogHelper;
import app.traffic.util.DeviceUtils;

class CreateRandomTestConfirmListener implements AlertDialogHelper.ButtonClickListener {
    final RandomTestButtonListener parent;

    CreateRandomTestConfirmListener(RandomTestButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        TestResult test = new TestResult();
        // Numbered after the current count: with 20 tests listed, the new one is named "21", and
        // the success message repeats this number.
        test.setNameTest((parent.category.tests.size() + 1) + "");
        test.setFinish(false);
        test.setCurrentQuest(0);
        test.setLicense(parent.category.license);
        test.setNameLicense(parent.category.license.getLicense());
        test.setCurrentTime(0);
        test.setTotalCorrectQuest(0);

        // Resets the per-test preference key "<package value>_<id>" to 0, with the id that
        // insertTest gives the new row.
        long rowId = parent.category.database.insertTest(test);
        DeviceUtils.putInt(DeviceUtils.getInt("package", 600)+"_" + String.valueOf(rowId), 0);

        if (rowId > 0) {
            // The list is replaced by a fresh read, so the shared license is attached again to
            // every row before the adapter receives the new list.
            parent.category.tests = parent.category.database.getTestResults(parent.category.license.getLicense());
            for (int j = 0; j < parent.category.tests.size(); j++) {
                parent.category.tests.get(j).setLicense(parent.category.license);
            }

            parent.category.adapter.setTests(parent.category.tests);
            parent.category.adapter.notifyDataSetChanged();
        }

        // Runs even when the insert did not return a positive id; it scrolls to the last row,
        // which is the row the follow-up dialog's start action opens.
        parent.category.testList.scrollToPosition(parent.category.tests.size() - 1);


        // The OK button chains to StartNewTestListener; the cancel button has no listener set
        // here.
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(parent.category)
                .setTitle("Tạo đề thi ngẫu nhiên thành công")
                .setMessage("Bạn vừa tạo thành công Đề thi số " + test.getNameTest() + ". Bạn có muốn vào làm bài kiểm tra luôn không?")
                .setNegativeText(parent.category.getString(R.string.text_cancel))
                .setPositiveText(parent.category.getString(R.string.text_ok))
                .setOnPositiveClick(new StartNewTestListener(this));

        builder.show();
    }
}
