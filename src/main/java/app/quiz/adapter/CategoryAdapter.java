/*
 * Fills each row of the learning category list from a QuestionCategory and turns a tap into a call
 * back to the hosting screen. getView reuses a recycled row when it gets one, sets the three
 * texts, loads the picture through showPicture, and rebinds the click listener so it captures this
 * row's category. The adapter keeps only the layout id; ArrayAdapter holds the list it was given.
 */
package app.quiz.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestCategoryAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;

import java.io.InputStream;
import java.util.ArrayList;

import app.database.QuestionDatabase;

/**
 * Rows of the learning category list: picture, name, description and the right / wrong / total
 * counts the database put in each category. A tap on a row opens that category's questions.
 */
public class CategoryAdapter extends ArrayAdapter<QuestionCategory> {

    private final int layoutResId;

    public CategoryAdapter(Context context, int layoutResId, ArrayList<QuestionCategory> categories, QuestionDatabase database) {
        super(context, layoutResId, categories);
        // The database is the list screen's own; the counts already come in the categories.
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot set to false, because the list adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }
        final QuestionCategory category = getItem(position);
        ((TextView) convertView.findViewById(R.id.category_name)).setText(category.getQuestName());
        ((TextView) convertView.findViewById(R.id.category_description)).setText(category.getQuestDes());
        ((TextView) convertView.findViewById(R.id.category_counts)).setText(getContext().getString(
                R.string.learn_category_counts, category.getNumberQuestCorrect(),
                category.getNumberQuestWrong(), category.getNumberQuest()));
        showPicture(convertView.findViewById(R.id.category_image), category.getNameImage());
        // A new listener is set on every bind; otherwise a recycled row would open the category it
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LearnQuestCategoryAcitivty) getContext()).openLearnScreen(category);
            }
        });
        return convertView;
    }

    /**
     * The picture the database names, from assets/category/ when shipped; the layout's
     * placeholder otherwise.
     */
    private void showPicture(ImageView view, String name) {
        Bitmap bitmap = null;
        if (name != null) {
            // try-with-resources closes the asset stream whether or not decoding succeeds. A
            // missing file throws, the exception is swallowed, and bitmap stays null.
            try (InputStream in = getContext().getAssets().open("category/" + name)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        // decodeStream also returns null for a file it cannot read as an image, so that case gets
        // the placeholder too.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(R.drawable.bg_learn_category_icon);
        }
    }
}
