// Stand-in for the support library's RecyclerView: a framework ListView that creates, binds and
// reuses the rows of a d_2 adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class RecyclerView extends ListView {

    // The adapter: a() counts rows, e() creates a holder, d() binds it, c() reports new data
    public abstract static class d_2 {
        public BaseAdapter rows;

        public abstract int a();

        public abstract z_2 e(ViewGroup parent);

        public abstract void d(z_2 holder, int position);

        public final void c() {
            if (this.rows != null) {
                this.rows.notifyDataSetChanged();
            }
        }
    }

    // A row's holder: a is its view, e() the position it is bound to
    public abstract static class z_2 {
        public final View a;
        public int position = -1;

        public z_2(View itemView) {
            this.a = itemView;
        }

        public final int e() {
            return this.position;
        }
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the manager and the ListView always stacks rows, whereas the real RecyclerView lays
     * out nothing until it has one.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    // Adds the divider between rows
    public void g(m_2 decoration) {
        setDivider(decoration.divider);
    }

    /**
     * Ignored here; the real class keeps this many off-screen rows bound, while this one reuses
     * rows only through convertView.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void setAdapter(final d_2 adapter) {
        adapter.rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                z_2 holder = convertView == null ? adapter.e(parent) : (z_2) convertView.getTag();
                holder.a.setTag(holder);
                holder.position = position;
                adapter.d(holder, position);
                return holder.a;
            }
        };
        setAdapter(adapter.rows);
    }
}
