// Stand-in for me.jingbin.library.adapter.BaseListAdapter (ByRecyclerView library): a ListView
// adapter over a list, creating one holder per row view and binding items through it.
package me.jingbin.library.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, K extends BaseListHolder> extends BaseAdapter {

    private final List<T> mData;

    public BaseListAdapter() {
        this(null);
    }

    public BaseListAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract K onCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindView(K holder, T data, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        K holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.getItemView();
            convertView.setTag(holder);
        } else {
            holder = (K) convertView.getTag();
        }
        onBindView(holder, getItem(position), position);
        return convertView;
    }
}
