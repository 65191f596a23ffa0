/*
 * Maps each of the three add buttons to a widget provider class. On Android 8.0 and later, where
 * the launcher supports it, the button asks AppWidgetManager to pin that provider's widget.
 * Otherwise the button only reveals the how-to text.
 */
package com.master.phone.cleaner;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.master.phone.cleaner.batteryactivities.BatteryWidget;
import com.master.phone.cleaner.cleanerwidgetbygs.CleanerWidgetMain;
import com.master.phone.cleaner.ramboosterwidget.WidgetMain;

/**
 * The app's widgets (cleaner, booster, battery); each button asks the launcher to pin that widget,
 * or, where the launcher cannot, shows how to add it by hand.
 */
public class RamCleaner_Widgets extends AppCompatActivity implements View.OnClickListener {
    /**
     * Instructions for adding a widget by hand; onClick only ever makes them visible.
     */
    TextView txtHowTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widgets_list);
        setTitle(R.string.wg_title);
        txtHowTo = findViewById(R.id.txt_howto_widgets);
        findViewById(R.id.btn_add_cleaner_widget).setOnClickListener(this);
        findViewById(R.id.btn_add_booster_widget).setOnClickListener(this);
        findViewById(R.id.btn_add_battery_widget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> provider;
        switch (v.getId()) {
            case R.id.btn_add_cleaner_widget:
                provider = CleanerWidgetMain.class;
                break;
            case R.id.btn_add_booster_widget:
                provider = WidgetMain.class;
                break;
            // Any other id, which in practice means the battery button, selects the battery
            // widget.
            default:
                provider = BatteryWidget.class;
                break;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // requestPinAppWidget exists from API 26, and the SDK check comes first so that the
        // support query is never made below that level. If pinning is supported, the launcher then
        // shows its own confirmation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
            // No extras and no success callback are passed, so this screen is not told whether the
            // user placed the widget.
            manager.requestPinAppWidget(new ComponentName(this, provider), null, null);
        } else {
            txtHowTo.setVisibility(View.VISIBLE);
        }
    }
}
