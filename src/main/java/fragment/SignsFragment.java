/*
 * Inflates a ListView and fills it from SignsDatabase with the signs of the "categoryId" argument,
 * wrapped in SignListAdapter. The database is opened and closed inside one onCreateView call.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.solrivo.giaypheplaixe.banglaia1.R;

import app.database.SignsDatabase;
import app.quiz.adapter.SignListAdapter;

/**
 * One tab of the traffic signs screen: the signs of the category in argument "categoryId".
 * The host must be the TrafficSignsAcitivty (the list adapter loads images through it).
 */
public class SignsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.b2_fragment_signs, container, false);
        // Built with the host activity, which must already be attached when the view is created.
        SignsDatabase database = new SignsDatabase(getActivity());
        try {
            // getSigns runs before close, so the list is fully read first; the finally block
            // closes the database even if the adapter constructor throws.
            list.setAdapter(new SignListAdapter(getActivity(), R.layout.b2_sign_item,
                    database.getSigns(requireArguments().getInt("categoryId"))));
        } finally {
            database.close();
        }
        return list;
    }
}
