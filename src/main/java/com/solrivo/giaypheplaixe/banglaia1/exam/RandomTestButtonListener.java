/*
 * First step in creating a random test: a click on the random button in ExamTestCategory asks for
 * confirmation, and OK hands over to CreateRandomTestConfirmListener, which inserts the test.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

import app.traffic.util.AlertDialogHelper;

class RandomTestButtonListener extends BaseAdActivity.DebouncedClickListener {
    final ExamTestCategory category;

    RandomTestButtonListener(ExamTestCategory category) {
        // The qualified super call supplies the enclosing BaseAdActivity instance that the inner
        // class DebouncedClickListener needs.
        category.super();
        this.category = category;
    }

    @Override
    public void onSafeClick(View v) {
        // The message says that a random test draws its questions from the 600-question bank, as
        // in the real exam, and asks whether to create one.
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(category)
                .setTitle("TẠO ĐỀ NGẪU NHIÊN")
                .setMessage("Đề ngẫu nhiên là đề lấy ngẫu nhiên câu hỏi trong bộ đề 600 câu và trong nội dung thi thật sẽ sử dụng đề ngẫu nhiên để thi." +
                        "Bạn có muốn tạo đề ngẫu nhiên như thi thật?")
                .setPositiveText(category.getResources().getString(R.string.ok))
                .setNegativeText(category.getResources().getString(R.string.cancel))
                .setOnPositiveClick(new CreateRandomTestConfirmListener(this));

        builder.show();
    }
}
