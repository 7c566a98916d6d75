/*
 * Fills the news screen from intent extras: the title as plain text, the German description
 * rendered from HTML, and a picture that DownloadImageTask downloads in the background from a URL
 * built on the news id.
 */
package com.jalrivik.app.jalrivik.news;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.DownloadImageTask;
import com.jalrivik.app.jalrivik.common.NavigationActivity;

/**
 * Shows one news article from the extras Main puts: title, German text and picture.
 */
public class News extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithDrawer(R.layout.news_activity);

        // The id only names the picture, so an id of "3" gives URL_GET_NEWS_PICTURE followed by
        // 3.jpg.
        String id = getIntent().getStringExtra("KEY_NEWS_ID");
        ((TextView) findViewById(R.id.textViewNewsTitle)).setText(getIntent().getStringExtra("KEY_NEWS_TITLE"));
        ((TextView) findViewById(R.id.textViewNewsDescription))
                .setText(Html.fromHtml(getIntent().getStringExtra("KEY_NEWS_DESCRIPTION_DE")));
        new DownloadImageTask((ImageView) findViewById(R.id.imageViewNews))
                .execute(Constants.URL_GET_NEWS_PICTURE + id + ".jpg");
    }
}
