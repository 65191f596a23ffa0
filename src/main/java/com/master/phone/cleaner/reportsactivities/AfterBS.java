/*
 * Shows the power-saver result with two shimmering texts, and switches them to the success and
 * more-improvements strings when the intent carries the "BStoAfterCC" extra. The same extra
 * decides how leaving works. With it, the back button and the back key start BSResult and finish
 * this screen. Without it, the button does nothing and the back key gets only the default handling
 * from super.onKeyDown.
 */
package com.master.phone.cleaner.reportsactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.R;
import com.master.phone.cleaner.powersaveractivities.BSResult;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class AfterBS extends AppCompatActivity {
    LinearLayout BtnBack;
    Shimmer shimmer;
    ShimmerTextView junk, TxMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rgs_resultofpowersaver);

        TxMore = findViewById(R.id.tx_more_afterbs);
        shimmer = new Shimmer();
        shimmer.start(TxMore);
        junk = findViewById(R.id.tx_junk_afterbs);
        // After this line the field holds only the second Shimmer, though each text was started
        // with its own instance.
        shimmer = new Shimmer();
        shimmer.start(junk);

        setTextsForCaller();
        BtnBack = findViewById(R.id.btn_back_afterbs);
        BtnBack.setOnClickListener(new AfterBSBackClickListener());
    }

    private void setTextsForCaller() {
        if (getIntent().getStringExtra("BStoAfterCC")!=null){
            junk.setText(getString(R.string.successfully_done));
            TxMore.setText(getString(R.string.battery_more_improvements));
        }
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(i, keyEvent);
    }
    private void goBack() {
        if (getIntent().getStringExtra("BStoAfterCC")!=null){
            Intent intent = new Intent(AfterBS.this, BSResult.class);
            // CLEAR_TOP clears anything above an existing BSResult in the task, so the user
            // returns to that instance instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
    class AfterBSBackClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            goBack();
        }
    }
}
