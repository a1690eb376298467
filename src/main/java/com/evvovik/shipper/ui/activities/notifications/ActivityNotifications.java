/*
 * Shows the cached notification feed as coloured rows and lets the user dismiss, open or
 * acknowledge each one. The list lives in FeedHelper's shared notification list. showNotifications
 * renders that list, LoadNotificationsResponseListener refills it from the server, and
 * removeNotificationById drops an entry once the server confirms a delete. Tapping a row of
 * certain kinds fetches its shipment, and depending on that shipment's status the screen opens
 * payment or reroute, after marking every cached notification read. Three static fields carry
 * state across activities, and onCreate reads all three to decide whether to delete, reload or
 * just render.
 */
package com.evvovik.shipper.ui.activities.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.BackendApi;
import android.support.v7.DateUtils;
import android.support.v7.FeedHelper;
import android.support.v7.Notification;
import android.support.v7.NotificationType;
import android.support.v7.Shipment;
import android.support.v7.SwipeDismissTouchListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.evvovik.shipper.ActivityDashboard;
import com.evvovik.shipper.BaseActivity;
import com.evvovik.shipper.R;
import com.evvovik.shipper.EvvovikShipperApplication;
import com.evvovik.shipper.ui.activities.payment.ActivityPayment;
import com.evvovik.shipper.widgets.TypeFacedTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityNotifications extends BaseActivity {
    /**
     * Holds one inflated row per notification. NotificationDismissListener also removes rows from
     * it directly.
     */
    LinearLayout notificationContainer;
    /**
     * Set by ShipmentLoadResponseListener from the fetched shipment before payment or reroute is
     * opened.
     */
    Shipment currentShipment;
    /**
     * Static so ActivityRerouteShipment can set it before this screen is created. onCreate reads
     * it to choose between refetching from the server and rendering the cache.
     */
    public static boolean returnFromPayment = false;
    /**
     * When true, onCreate deletes pendingNotificationId instead of rendering.
     * DeleteNotificationResponseListener then renders the list and clears the flag after a
     * successful delete.
     */
    public static boolean reloadNotifications = false;
    /**
     * Id of the notification whose shipment was last fetched. It stays -1 until
     * ShipmentLoadResponseListener sets it.
     */
    public static int pendingNotificationId = -1;

    LayoutInflater inflater = null;
    View header = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        logTag = "ActivityNotifications";

        header = findViewById(R.id.header);
        notificationContainer = (LinearLayout) findViewById(R.id.content_frame);
        emptyView = (TypeFacedTextView) findViewById(R.id.txtEmpty);
        // Stays hidden until showNotifications finds the cache empty.
        emptyView.setVisibility(View.GONE);

        TypeFacedTextView headerLabel = (TypeFacedTextView) header.findViewById(R.id.txtPageHeaderLabel);
        headerLabel.setText(getResources().getString(R.string.settings_notifications));

        TypeFacedTextView btnDone = (TypeFacedTextView) header.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);

        EvvovikShipperApplication.activityStack.push(this);

        // Must be assigned before the branch below, because showNotifications inflates every row
        // with it.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Example: ActivityRerouteShipment.openPayment sets both flags true, so this screen
        // deletes pendingNotificationId and lets the delete response render the list. With
        // returnFromPayment true and reloadNotifications false it refetches from the server. With
        // both false it renders the cached list straight away.
        if (returnFromPayment) {
            if(reloadNotifications) {
                deleteNotification(pendingNotificationId);
            } else {
                loadNotifications();
            }
        } else {
            if (reloadNotifications) {
                deleteNotification(pendingNotificationId);
            } else {
                showNotifications();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private TypeFacedTextView emptyView;

    /**
     * Sends every cached id in one request. The response listeners only log, so neither the cache
     * nor the rows change.
     */
    private void markNotificationsRead() {
        HashMap<String, String> params = new HashMap<>();
        params.put("notification_ids", collectNotificationIds());
        BackendApi.getInstance(getApplicationContext()).markNotificationsRead(params, new MarkNotificationsResponseListener(this), new MarkNotificationsErrorListener(this));
    }

    /**
     * Serializes the ids as a JSON array. For example, notifications with ids 3 and 7 give
     * "[3,7]", and an empty cache gives "[]".
     */
    private String collectNotificationIds() {
        Gson gson = new Gson();
        ArrayList<Integer> ids = new ArrayList<>();
        for (Notification n : FeedHelper.getInstance().getNotifications()) {
            ids.add(n.getId());
        }
        return gson.toJson(ids);
    }


    /**
     * Appends one row per cached notification without clearing notificationContainer first, so it
     * relies on the container being empty when called.
     */
    final void showNotifications() {

        for (Notification notification : FeedHelper.getInstance().getNotifications()) {
            View v = inflater.inflate(R.layout.list_item_notification, null);
            TypeFacedTextView txtNotificationTitle = (TypeFacedTextView) v.findViewById(R.id.txtNotificationTitle);
            TypeFacedTextView txtNotificationTime = (TypeFacedTextView) v.findViewById(R.id.txtNotificationTime);
            TypeFacedTextView txtNotificationMessage = (TypeFacedTextView) v.findViewById(R.id.txtNotificationMessage);
            ImageView imgClose = (ImageView) v.findViewById(R.id.imgClose);

            txtNotificationTitle.setText(notification.getTitle());
            txtNotificationTime.setText(DateUtils.getTimeAgo(notification.getCreatedAt()));
            txtNotificationMessage.setText(notification.getMessage());
            imgClose.setOnClickListener(this);
            // The notification is tagged on both the close icon and the row. This is how onClick
            // and NotificationDismissListener find it again.
            imgClose.setTag(notification);
            v.setTag(notification);

            LinearLayout notificationsTitleArea = (LinearLayout) v.findViewById(R.id.notificationsTitleArea);

            // A missing type is written back into the cached notification as INFO. INFO then keeps
            // the layout's default colours, because only ALERT, SUCCESS and PROGRESS are restyled
            // below.
            if (notification.getType() == null) {
                notification.setType(NotificationType.INFO);
            }

            if (notification.getType().equals(NotificationType.ALERT)) {
                txtNotificationTitle.setTextColor(getResources().getColor(R.color.white));
                txtNotificationTime.setTextColor(getResources().getColor(R.color.white));
                notificationsTitleArea.setBackgroundResource(R.color.notifications_red);
                imgClose.setImageResource(R.drawable.ic_close_white);
                txtNotificationMessage.setTextColor(getResources().getColor(R.color.notifications_red));

            } else if (notification.getType().equals(NotificationType.SUCCESS)) {
                txtNotificationTitle.setTextColor(getResources().getColor(R.color.white));
                txtNotificationTime.setTextColor(getResources().getColor(R.color.white));
                notificationsTitleArea.setBackgroundResource(R.color.notifications_green);
                imgClose.setImageResource(R.drawable.ic_close_white);
                txtNotificationMessage.setTextColor(getResources().getColor(R.color.notifications_green));

            } else if (notification.getType().equals(NotificationType.PROGRESS)) {
                txtNotificationTitle.setTextColor(getResources().getColor(R.color.white));
                txtNotificationTime.setTextColor(getResources().getColor(R.color.white));
                notificationsTitleArea.setBackgroundResource(R.color.app_orange);
                imgClose.setImageResource(R.drawable.ic_close_white);
                txtNotificationMessage.setTextColor(getResources().getColor(R.color.app_orange));
            }

            v.setOnClickListener(this);

            // A swipe on the row is handed to NotificationDismissListener, which deletes the
            // notification on the server and removes the row.
            v.setOnTouchListener(new SwipeDismissTouchListener(v, null, new NotificationDismissListener(this)));

            notificationContainer.addView(v);
        }

        // Checked after the loop, so an empty cache adds no rows and shows only the empty label.
        if (FeedHelper.getInstance().getNotifications().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans from the end and removes only the last entry with a matching id. If no entry matches,
     * the cache is left unchanged.
     */
    void removeNotificationById(int id) {
        for (int i = FeedHelper.getInstance().getNotifications().size() - 1; i >= 0; i--) {
            if (FeedHelper.getInstance().getNotifications().get(i).getId() == id) {
                FeedHelper.getInstance().getNotifications().remove(i);
                break;
            }
        }
    }

    /**
     * The progress indicator stays up until LoadNotificationsResponseListener or
     * LoadNotificationsErrorListener hides it.
     */
    public void loadNotifications() {
        showProgress("Loading...");
        BackendApi.getInstance(this).getNotifications(new LoadNotificationsResponseListener(this), new LoadNotificationsErrorListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_notifications, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Only rows and close icons carry a Notification tag. For Done there is no tag, so
        // notification stays null.
        Notification notification = null;
        if (view.getTag() != null && view.getTag() instanceof Notification) {
            notification = (Notification) view.getTag();
        }

        switch (view.getId()) {
            // On close, the row leaves the screen at once. The cached entry is removed only when
            // the delete succeeds on the server.
            case R.id.imgClose:
                Log.d(logTag, "close notification");
                if (notification != null) {
                    // Every child is assumed to carry a Notification tag. A child with no tag would
                    // make the comparison throw.
                    for (int i = 0; i < notificationContainer.getChildCount(); i++) {
                        View child = notificationContainer.getChildAt(i);
                        Notification notificationChild = (Notification) child.getTag();

                        if (notification.getId() == notificationChild.getId()) {
                            notificationContainer.removeView(child);
                            break;
                        }
                    }


                    notificationContainer.removeView(view);
                    deleteNotification(notification.getId());
                }


                break;
            case R.id.notificationsItemView:
                Log.d(logTag, "edit notification");
                if (notification != null) {
                    // Only kind ids 2, 11 and 12 fetch a shipment. Tapping any other kind does
                    // nothing.
                    int kindId = notification.getKind().getId();

                    if(kindId == 2 || kindId == 11 || kindId == 12) {
                        // The notification title is sent as the shipment id. The notification id
                        // is carried along so it can become pendingNotificationId.
                        fetchShipment(notification.getTitle(), notification.getId());
                    }
                }
                break;
            case R.id.btnDone:
                // Marks all cached notifications read, then goes to the dashboard without waiting
                // for the response.
                markNotificationsRead();
                EvvovikShipperApplication.returnToActivity(ActivityDashboard.class);
                break;
        }
    }

    private void fetchShipment(String shipmentId, int notificationId) {
        showProgress("Loading shipment...");
        HashMap<String, String> params = new HashMap<>();
        params.put("shipment_id", shipmentId);
        BackendApi.getInstance(this).getShipment(params, new ShipmentLoadResponseListener(this, notificationId), new ShipmentLoadErrorListener(this));
    }

    /**
     * Leaves the view alone. DeleteNotificationResponseListener removes the cache entry and, if
     * reloadNotifications is set, renders the list.
     */
    void deleteNotification(int notificationId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("notification_id", String.valueOf(notificationId));
        BackendApi.getInstance(getApplicationContext()).deleteNotification(params, new DeleteNotificationResponseListener(this, notificationId), new DeleteNotificationErrorHandler(this));
    }

    void openReroute(Shipment currentShipment) {
        markNotificationsRead();
        Intent i = new Intent(ActivityNotifications.this, ActivityRerouteShipment.class);
        // The shipment goes as a Serializable extra under "extraShipment", which
        // ActivityRerouteShipment reads in onCreate.
        i.putExtra("extraShipment", currentShipment);
        startActivity(i);
    }

    void openPayment(Shipment shipment) {
        markNotificationsRead();
        Intent i = new Intent(ActivityNotifications.this, ActivityPayment.class);
        // Passed under the same "extraShipment" key that the reroute screen uses.
        i.putExtra("extraShipment", shipment);
        startActivity(i);
    }

}
