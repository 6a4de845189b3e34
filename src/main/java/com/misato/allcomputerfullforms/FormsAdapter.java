/*
 * Binds key/value pairs to RecyclerView rows that show the key's first character, the key and the
 * value, and slides each bound row in from the left. allItems keeps the full list given to the
 * constructor, while items holds what is shown; FormsFilter searches allItems and writes its
 * result back into items. A row click looks the pair up in items and starts a view intent through
 * the callback only for two fixed keys.
 */
package com.misato.allcomputerfullforms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.update.KeyValuePair;

public final class FormsAdapter extends RecyclerView.d_2 implements Filterable{

    public Context context;
    /**
     * Starts as the same list object as allItems and is replaced by each filter result.
     */
    public List<KeyValuePair> items;
    public List<KeyValuePair> allItems;
    public FormsCallback listener;

    public final class FormViewHolder extends RecyclerView.z_2 {
        public TextView prefixView;
        public TextView line1View;
        public TextView line2View;

        public FormViewHolder(View itemView) {
            super(itemView);

            prefixView = itemView.findViewById(R.id.prefix);
            line1View = itemView.findViewById(R.id.textLine1);
            line2View = itemView.findViewById(R.id.textLine2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Indexes items, not allItems, with the value from e(), so after filtering the
                    // click resolves against the visible list.
                    KeyValuePair item = items.get(FormViewHolder.this.e());
                    // The callback must be a MainActivity; any other FormsCallback makes this cast
                    // throw ClassCastException.
                    MainActivity activity = (MainActivity) listener;

                    // Only the promotional rows open a link
                    Intent intent;
                    // The match is exact and case-sensitive, so a key differing only in case
                    // reaches the return below.
                    if (item.key.equals("like our page")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.facebook.com/AllComputerFullForms/"));
                    } else if (item.key.equals("Blow Out Candle App")) {
                        intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.misato.blowoutcandle"));
                    } else {
                        return;
                    }
                    activity.startActivity(intent);
                }
            });
        }
    }

    public interface FormsCallback {
    }

    public FormsAdapter(List<KeyValuePair> items, FormsCallback listener) {
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final RecyclerView.z_2 e(ViewGroup parent) {
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.row_items, parent,false);

        return new FormViewHolder(itemView);
    }

    @Override
    public final void d(RecyclerView.z_2 holder, int position) {
        FormViewHolder viewHolder = (FormViewHolder) holder;

        // A fresh animation is loaded on every bind, so rows replay the slide-in each time they
        // are rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(viewHolder.a.getContext(), android.R.anim.slide_in_left);

        KeyValuePair item = items.get(position);
        // The prefix is the key's first character, e.g. "PDF" gives "P"; an empty key makes
        // substring(0, 1) throw StringIndexOutOfBoundsException.
        String prefix = item.key.substring(0, 1);
        String line1 = item.key;
        String line2 = item.value;

        viewHolder.prefixView.setText(prefix);
        viewHolder.line1View.setText(line1);
        viewHolder.line2View.setText(line2);

        viewHolder.a.startAnimation(animation);
    }

    @Override
    public final Filter getFilter() {
        // A new FormsFilter is made per call, and the search box calls this on every text change,
        // so no filter state carries over.
        return new FormsFilter(this);
    }
}
