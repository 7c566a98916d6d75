/*
 * Shows the imprint text from the string resources as one line in the shared text layout, below
 * the drawer toolbar.
 */
package com.jalrivik.app.jalrivik.impressum;

import android.os.Bundle;

import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.NavigationActivity;

/**
 * The imprint page.
 */
public class Impressum extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithDrawer(R.layout.text_activity);
        addText(R.id.content, getString(R.string.impressum_text));
    }
}
