/*
 * Lists notifications stored locally in an ObjectBox box, in ascending id order, and lets the user
 * open, swipe away or clear them. onCreate takes the box before initRecycleView queries it, then
 * styles the window, wires the back and clear-all buttons and attaches swipe-to-delete. Tapping a
 * row parses its JSON data and opens the media landing screen for media notifications; swiping
 * removes a row through the adapter with a Snackbar offering undo; clear-all asks for confirmation
 * and then empties both the box and the in-memory list. The empty view and the list swap
 * visibility as the list empties or fills.
 */
package com.caldalia.au.nui2.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NotificationActivityBinding;
import app.dialogs.ConfirmDialog;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.CommonUtils.CleverTapUtils.CleverTapEvent;
import com.caldalia.au.application.Application;
import com.caldalia.au.nui2.mediaLandingScreen.MediaLandingActivity;
import com.caldalia.au.nui2.notification.adapters.NotificationAdapter;
import com.caldalia.au.nui2.notification.pojos.NotificationPojo;
import com.caldalia.au.nui2.notification.pojos.NotificationPojo_;
import com.caldalia.au.plugins.MyAppBar;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

public class NotificationActivity extends AppCompatActivity {
    private NotificationActivityBinding binding;


    /**
     * Starts as an empty list so the adapter still receives a list if the database query throws.
     */
    private List<NotificationPojo> notificationPojoArrayList=new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    /**
     * Box for NotificationPojo taken from the application's BoxStore in onCreate; both the query
     * and removeAll go through it.
     */
    private Box notificationPojoBox;


    private void configureWindow(){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // needs to draw the background of the status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.windowBackground));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.windowBackground));
        int flags;
        int currentApiVersion = Build.VERSION.SDK_INT;
        // Light status-bar flags, plus the light navigation-bar flag from API 26, switch system
        // icons to dark so they stay visible on a light background; with a dark theme the decor
        // flags are left unchanged.
        if(AppUtils.isLightTheme(NotificationActivity.this)) {

            if (currentApiVersion >= Build.VERSION_CODES.O) {
                // We want dark icons, && light navigation bar
                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            } else {
                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    private void initView(){

    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Position and item are captured before removal so undo can put the same item back
                // at the same index.
                final int position = viewHolder.getAdapterPosition();
                final NotificationPojo item = (NotificationPojo) notificationAdapter.getData().get(position);
                notificationAdapter.removeItem(position,item);
                Snackbar snackbar = Snackbar.make(binding.contentView, getResources().getString(R.string.notification_deleted_message), Snackbar.LENGTH_LONG);
                snackbar.setAction(getResources().getString(R.string.undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restoring makes the list non-empty again, so the empty view is hidden
                        // and the restored row scrolled into view.
                        notificationAdapter.restoreItem(item, position);
                        binding.emptyView.setVisibility(View.GONE);
                        binding.notificationList.setVisibility(View.VISIBLE);
                        binding.notificationList.scrollToPosition(position);
                    }
                });
                // Visibility here follows the size of notificationPojoArrayList at the moment of
                // the swipe.
                try {
                    if (notificationPojoArrayList == null || notificationPojoArrayList.size() == 0) {
                        binding.emptyView.setVisibility( View.VISIBLE);
                        binding.notificationList.setVisibility(View.GONE);
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.notificationList.setVisibility(View.VISIBLE);
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();
            }
        };
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(binding.notificationList);
    }

    private void initRecycleView(){
        try{
            QueryBuilder<NotificationPojo> query = notificationPojoBox.query();
            query.order(NotificationPojo_.id);
            notificationPojoArrayList =query.build().find();
            // With no stored notifications the clear-all button becomes invisible rather than
            // gone, so its layout space is kept.
            if(notificationPojoArrayList.size()==0){
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.notificationList.setVisibility(View.GONE);
                binding.clearAllButton.setVisibility(View.INVISIBLE);
            }else {
                binding.emptyView.setVisibility(View.GONE);
                binding.notificationList.setVisibility(View.VISIBLE);
                binding.clearAllButton.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

        notificationAdapter=new NotificationAdapter(notificationPojoArrayList, new NotificationAdapter.AddPosterClickListener() {
            @Override
            public void OnClicked(NotificationPojo notificationPojo) {
                try{

                    // The data is read as a flat string-to-string JSON map; for example
                    // {"type":"MEDIA_FCM_V2","mediaId":"x"} opens the landing screen for x,
                    // matching the type case-insensitively. Any other type, a missing or empty
                    // mediaId, or a parse failure leaves the tap with no effect.
                    Type type = new TypeToken<Map<String, String>>(){}.getType();
                    Map<String, String> myMap = new Gson().fromJson(notificationPojo.getData(), type);
                    String type1 = myMap.get("type");
                    if(type1 !=null && type1.equalsIgnoreCase("MEDIA_FCM_V2")){
                        String mediId=myMap.get("mediaId");
                        if(mediId!=null && mediId.length()>0){
                            // The mediaId is sent under the TITLE_YEAR_SLUG extra, the same key
                            // the rented-movies screen uses for a title's slug.
                            redirectToMediaLandingActivity(mediId);
                            return;
                        }
                    }
                }
                catch (Exception e){

                }
            }
        });


        LinearLayoutManager manager=new LinearLayoutManager(this);
        binding.notificationList.setLayoutManager(manager);
        binding.notificationList.setAdapter(notificationAdapter);
    }

    /**
     * Unlike the rented-movies screen this does not finish, so back returns to the notification
     * list.
     */
    public void redirectToMediaLandingActivity(String mediaTitleYearSlug){
        Intent intent=new Intent(this, MediaLandingActivity.class);
        intent.putExtra("TITLE_YEAR_SLUG",mediaTitleYearSlug);
        startActivity(intent);
    }

    private void setListeners() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onPressed() {
                finish();
            }
        });
        binding.clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmationDialog();
            }
        });

    }

    private void showConfirmationDialog(){
        ConfirmDialog confirmDialog=new ConfirmDialog(this, R.style.DialogTheme, new ConfirmDialog.ConfirmListener() {
            @Override
            public void OnYesClick() {
                // Stored notifications are deleted first, then the in-memory list is cleared and
                // the adapter notified so the rows disappear.
                notificationPojoBox.removeAll();
                notificationPojoArrayList.clear();
                ToastUtils.showToast(NotificationActivity.this, NotificationActivity.this.getString(R.string.allNotificatioCleared));
                notificationAdapter.notifyDataSetChanged();
                try {
                    if (notificationPojoArrayList == null || notificationPojoArrayList.size() == 0) {
                        binding.emptyView.setVisibility( View.VISIBLE);
                        binding.notificationList.setVisibility(View.GONE);
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.notificationList.setVisibility(View.VISIBLE);
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnNoClick() {

            }
        });
        confirmDialog.show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.notification_activity);
        // Must run before initRecycleView, which queries this box.
        notificationPojoBox=((Application)getApplication()).getBoxStore().boxFor(NotificationPojo.class);

        initView();
        initRecycleView();
        configureWindow();
        setListeners();
        enableSwipeToDeleteAndUndo();


        try {
            CleverTapEvent.builder(this).addScreenViewEventProperty("Notification Screen").build().triggerEvent();
        }
        catch (Exception e){

        }
    }
}
