/*
 * Backs a list view with the articles of one NewsFeed, drawing each as a summary row with title,
 * image and a play button. setFeed swaps the feed and refreshes the list, and getCount shields the
 * list from a missing feed. Rows are recycled through a tag-stored holder, with images loaded by
 * the supplied ImageService.
 */
package com.ixtatia.mm.android.news.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.news.model.NewsFeed;
import com.ixtatia.mm.android.util.ImageService;

public class NewsFeedListAdapter extends BaseAdapter {

    private final Context context;
    private final ImageService imageService;

    private NewsFeed feed;

    public NewsFeedListAdapter(Context context, ImageService imageService) {
        this.context = context;
        this.imageService = imageService;
    }

    /**
     * Needs a set feed and a valid index; a null feed or out-of-range i throws.
     */
    public NewsArticle getArticle(int i) {
        return feed.getArticles().get(i);
    }

    public void setFeed(NewsFeed feed) {
        this.feed = feed;
        // Without this call the list keeps its old count and rows until the next layout.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Yields 0 when there is no feed, no article list or an empty one, so the list can render
        // before setFeed.
        return feed != null && feed.getArticles() != null && !feed.getArticles().isEmpty() ?
                feed.getArticles().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getArticle(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so the same id names a different article after the feed changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        NewsArticle item = getArticle(i);

        ViewHolder holder;

        // A fresh row is inflated and its holder stored as the tag; a recycled row reuses that
        // holder and skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.news_article_summary, parent, false);
            holder = new ViewHolder();

            holder.imageView = convertView.findViewById(R.id.image);
            holder.titleView = convertView.findViewById(R.id.title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The play button is not cached in the holder and is looked up on every bind.
        ImageView playButton = convertView.findViewById(R.id.playbutton);
        int visibility = View.VISIBLE;
        // An article with no videos hides the button with GONE, so it takes no space; both
        // branches set the value because recycled rows keep the last one.
        if (item.getVideos().isEmpty()) {
            visibility = View.GONE;
        }
        playButton.setVisibility(visibility);
        holder.titleView.setText(item.getTitle());
        imageService.loadImage(item.getImageUrl(), holder.imageView);

        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
        TextView titleView;
    }
}
