/*
 * Checks, on Robolectric's application context, that the sign database lists its categories with
 * the expected name first. It also checks that every category's own index returns at least one
 * sign whose localized name is not empty.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.solrivo.giaypheplaixe.banglaia1.model.Signs;
import com.solrivo.giaypheplaixe.banglaia1.model.SignsCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SignsDatabaseTest {

    @Test
    public void eachCategoryHasItsSigns() {
        Context context = RuntimeEnvironment.getApplication();
        SignsDatabase db = new SignsDatabase(context);
        ArrayList<SignsCategory> categories = db.getCategories();
        assertEquals("Biển báo cấm", categories.get(0).getNameCategory());
        for (SignsCategory category : categories) {
            ArrayList<Signs> signs = db.getSigns(category.getIndexCategory());
            assertFalse(signs.isEmpty());
            assertFalse(signs.get(0).getSignName(context).isEmpty());
        }
        // An index that no category uses, here -1, gives an empty list rather than an exception.
        assertEquals(0, db.getSigns(-1).size());
        db.close();
    }
}
