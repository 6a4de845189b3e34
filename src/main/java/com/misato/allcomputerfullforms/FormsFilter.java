/*
 * Narrows the adapter's full list to pairs whose key contains the query, ignoring case, then
 * stores the result as the adapter's items and calls c() on it.
 */
package com.misato.allcomputerfullforms;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.update.KeyValuePair;

public final class FormsFilter extends Filter {
    public final FormsAdapter adapter;

    public FormsFilter(FormsAdapter adapter){
        super();
        this.adapter = adapter;
    }
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        final FilterResults results = new FilterResults();

        // A null or empty query returns allItems itself, not a copy, so items becomes the same
        // list object again.
        if(constraint == null || constraint.length() == 0)
        {
            results.count = adapter.allItems.size();
            results.values = adapter.allItems;
        } else {
            // Lowercasing then trimming means "  " becomes an empty pattern every key contains,
            // keeping all rows in a new list, while " PdF " matches keys containing "pdf".
            String filterPattern = constraint.toString().toLowerCase().trim();
            ArrayList<KeyValuePair> items = new ArrayList<KeyValuePair>();

            for (KeyValuePair item : adapter.allItems) {
                if (item.key.toLowerCase().contains(filterPattern)) {
                    items.add(item);
                }
            }

            results.count = items.size();
            results.values = items;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List<KeyValuePair>)results.values;
        adapter.c();
    }
}
