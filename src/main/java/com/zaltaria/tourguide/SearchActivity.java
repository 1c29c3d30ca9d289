/*
 * Shows the search screen, where tapping the search card opens SearchViewResultActivity with no
 * extras; query entry and results happen on that screen.
 */
package com.zaltaria.tourguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);


        CardView cardviewSearch = findViewById(R.id.cardviewSearch);

        cardviewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // This activity stays on the back stack, so Back returns here.
                    Intent i = new Intent(SearchActivity.this,SearchViewResultActivity.class);
                    startActivity(i);
            }
        });

    }


}
