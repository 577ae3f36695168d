/*
 * Fills a list row for each traffic sign with its name, description and asset image. When
 * filterText is not empty, the first match of it in the name and in the description is coloured
 * red. Rows keep their views in a SignViewHolder stored as the row's tag. Matching lowercases the
 * sign text with the default locale, so filterText only matches if it is lowercase too.
 */
package app.quiz.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.Signs;
import com.solrivo.giaypheplaixe.banglaia1.trafficsigns.TrafficSignsAcitivty;

import java.util.ArrayList;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import app.traffic.util.DeviceUtils;

public class SignListAdapter extends ArrayAdapter<Signs> {

   private Context context;
   private int layoutResId;
   private ArrayList<Signs> signs;
   /**
    * Filled once in the constructor with the signs present at that moment, so later changes to the
    * adapter's list do not reach it.
    */
   private ArrayList<Signs> allSigns;
   private boolean filterEnabled = false;
   /**
    * The empty default means no highlighting until a filter is set.
    */
   private String filterText = "";

  public SignListAdapter(Context context, int layoutResId,ArrayList<Signs> signs) {
      super(context,layoutResId,signs);

      this.layoutResId = layoutResId;
      this.context = context;
      this.signs = signs;

      allSigns = new ArrayList<>();
      this.allSigns.addAll(signs);

  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
      Signs currentSign = getItem(position);
      SignViewHolder holder = null;
      // A recycled row is reused only when its holder's valid flag is false; otherwise a new row
      // is inflated with a new holder.
      if (convertView == null || ((SignViewHolder) convertView.getTag()).valid == true) {
         convertView = LayoutInflater.from(getContext()).inflate(
                 layoutResId, null);
         holder = new SignViewHolder();
         holder.nameView = convertView.findViewById(R.id.nameSign);
         holder.desView = convertView.findViewById(R.id.desSign);
         holder.imageView = convertView.findViewById(R.id.imgsigns);
         convertView.setTag(holder);
      } else {
         holder = (SignViewHolder)convertView.getTag();
      }
      // The lowercase copy is used only for searching, and the span is placed on the original text
      // at the same indexes. For example, "Stop Sign" with filterText "sign" searches "stop sign"
      // and finds startPos 5 and endPos 9, so "Sign" turns red.
      String name = currentSign.getSignName(context).toLowerCase(Locale.getDefault());
      if (filterText.equals("") || !name.contains(filterText)) {
         holder.nameView.setText(currentSign.getSignName(context));
      } else {
         int startPos = name.indexOf(filterText);
         int endPos = startPos + filterText.length();

         // Nếu đuôi xa hơn độ xa của String. (Tới cuối String).
         if (endPos > name.length()) {
            endPos = name.length();
         }

         Spannable spannableText = Spannable.Factory.getInstance().newSpannable(currentSign.getSignName(context));
         spannableText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         // Set Text của TextView.
         holder.nameView.setText(spannableText, TextView.BufferType.SPANNABLE);
      }
      // Font sizes come from the "text_title_size" and "text_detail_size" settings, both read in
      // sp and both defaulting to 14.
      holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DeviceUtils.getInt("text_title_size",14));

      holder.desView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DeviceUtils.getInt("text_detail_size",14));

      String des = currentSign.getSignDes(context).toLowerCase(Locale.getDefault());
      // Chưa Tìm kiếm, hoặc TextView không chứa Text tìm kiếm.
      if (des == null || filterText == null || filterText.equals("") || !des.contains(filterText)) {
         holder.desView.setText(currentSign.getSignDes(context));
      } else {
         // Chỉ số bắt đầu và kết thúc của đoạn Text tìm kiếm trong TextView.
         int startPos = des.indexOf(filterText);
         int endPos = startPos + filterText.length();

         // Nếu đuôi xa hơn độ xa của String. (Tới cuối String).
         if (endPos > des.length()) {
            endPos = des.length();
         }

         Spannable spannableText = Spannable.Factory.getInstance().newSpannable(currentSign.getSignDes(context));
         spannableText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

         holder.desView.setText(spannableText, TextView.BufferType.SPANNABLE);
      }

      Picasso.with((TrafficSignsAcitivty)context)
              .load(Uri.parse("file:///android_asset/signal/"+ currentSign.getSignImage(context).replace(".png", ".webp")))
              .into(holder.imageView);

      return convertView;
  }

    /**
     * Holds the three views of a row so getView can skip findViewById when it reuses that row.
     */
    private class SignViewHolder {
      public boolean valid;
        private ImageView imageView;
        private TextView nameView;
        private TextView desView;
    }
}
