/*
 * Lists the store's products, marks the ones already owned, and starts purchases through a
 * BillingManager. onCreate sets an empty adapter first and then builds the manager, which connects
 * and loads products and purchases itself. Its listener callbacks rebuild the adapter each time
 * new data arrives. onResume asks for purchases again, but only once the connection has reported
 * OK. Tapping a price checks the premium and package-access state before any purchase flow. Ten
 * taps on the textView view turn on a developer mode that reveals a free-premium flag kept in
 * shared preferences and lets a long press consume an owned purchase.
 */
package com.talmeza.sentencemaster.sm.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityPurchaseManage extends AppCompatActivity {
    /**
     * Product details shown as rows; each details callback replaces this with a new list rather
     * than adding to it.
     */
    private ArrayList<SkuDetails> adapterData;
    private CustomPurchaseAdapter customAdapter;
    /**
     * Owned purchases, used only to mark matching rows; it starts empty, so the first adapter
     * marks nothing as owned.
     */
    private ArrayList<Purchase> purchaseList = new ArrayList<>();
    /**
     * Counts taps toward developer mode and resets to zero when it reaches ten.
     */
    private int becomeDev = 0;
    /**
     * Read only by the long-press handler; it lives as long as this activity instance and is not
     * stored anywhere.
     */
    private boolean enableDevMode;
    private RecyclerView recyclerView;
    /**
     * Created at the end of onCreate and null before that, which actionQueryPurchase checks for.
     */
    private BillingManager mBillingManager;
    private TextView tvFreePremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before iniUI and iniListener look up views by id.
        setContentView(R.layout.activity_purchase_manage);

        iniUI();
        iniListener();

        // An empty adapter is attached at once so the list is valid before any billing callback
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterData = new ArrayList<>();
        customAdapter = new CustomPurchaseAdapter(this, adapterData, purchaseList);
        recyclerView.setAdapter(customAdapter);

        // The manager starts connecting in its constructor, so the callbacks below can arrive at
        // any later point.
        mBillingManager = new BillingManager(this, new BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Log.d("billing", "onBillingClientSetupFinished");
            }

            @Override
            public void onConsumeFinished(String token, int result) {
                Log.d("billing", "onConsumeFinished");
                // Only code 0 counts as success; any other response code is shown in a toast.
                if (result == 0) {
                    DialogUtils.showMessageDialog(ActivityPurchaseManage.this,
                            "Success!", "This purchase has been removed!",
                            "Ok", "", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Querying again refreshes purchaseList, so the consumed item
                                    // loses its check mark.
                                    actionQueryPurchase();
                                }
                            }, null);
                } else {
                    ToastUtil.toast("Error! Code #" + result, false, ActivityPurchaseManage.this);
                }
            }

            @Override
            public void actionOnGetSkuDetails(ArrayList<SkuDetails> skuDetailsList) {
                // The manager passes its whole accumulated list, so after its second product query
                // the rows cover both types; for example, 2 subscriptions and then 3 in-app items
                // give 2 rows and then 5.
                adapterData = new ArrayList<>();
                adapterData.addAll(skuDetailsList);
                customAdapter = new CustomPurchaseAdapter(ActivityPurchaseManage.this, adapterData, purchaseList);
                recyclerView.setAdapter(customAdapter);

                Log.d("billing", "onSkuDetailsResponse skuDetailsList size: " + skuDetailsList.size());
                // When no products came back, check_connection_view is shown in place of the list.
                findViewById(R.id.check_connection_view).setVisibility(adapterData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // Left empty: a failed setup only leaves the list without rows.
            @Override
            public void onBillingClientSetupUnSuccess() {
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Log.d("billing", "onPurchaseUpdated");
                // This replaces the reference that the current adapter holds, so a new adapter is
                // built around the new list and the current product rows.
                purchaseList = new ArrayList<>();
                purchaseList.addAll(purchases);
                customAdapter = new CustomPurchaseAdapter(ActivityPurchaseManage.this, adapterData, purchaseList);
                recyclerView.setAdapter(customAdapter);
                Log.d("billing", "onPurchasesUpdated purchased size: " + purchases.size());
            }
        });
    }

    private void iniListener() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap that raises the counter from 9 to 10 enables developer mode and starts
                // the count over.
                becomeDev++;
                if (becomeDev >= 10) {
                    becomeDev = 0;
                    ToastUtil.toast("Developer mode is enabled!", true, ActivityPurchaseManage.this);
                    enableDevMode = true;
                    findViewById(R.id.freePremium).setVisibility(View.VISIBLE);
                }
            }
        });
        tvFreePremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read back in iniUI, so the free-premium state and its message
                // persist across restarts.
                SharedPreferencesUtils.setBoolean(ActivityPurchaseManage.this, "pref key free premium", true);
                tvFreePremium.setText("You got premium for free from Lena Park.");
            }
        });
    }

    private void iniUI() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            // getSupportActionBar returns null when the theme has no action bar, hence the check.
            actionBar.hide();
        }

        recyclerView = findViewById(R.id.recyclerView);
        tvFreePremium = findViewById(R.id.tvFreePremium);
        // Restores the free-premium section if the preference was set in an earlier session.
        if (SharedPreferencesUtils.getBoolean(this, "pref key free premium", false)) {
            findViewById(R.id.freePremium).setVisibility(View.VISIBLE);
            tvFreePremium.setText("You got premium for free from Lena Park.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity comes to the front. The first time it usually does nothing
        // because setup has not reported OK yet, and the manager's own setup loads the purchases
        // instead.
        actionQueryPurchase();
    }

    /**
     * Decides whether a tapped product may be bought. A premium user may only go on with the
     * "premium" SKU. A package-access user may also only go on with "premium". Anyone else may buy
     * any SKU. For example, a premium user tapping "package_access" sees a dialog and no purchase
     * flow starts.
     */
    private void actionClickToQueryPurchase(Context context, SkuDetails skuDetails) {
        if (BillingManagerHelper.isPremium(context) && !skuDetails.getSku().equals("premium")) {
            DialogUtils.showMessageDialog(context,
                    "Oop! You don't need to do this.", "You are in 'Premium' now, so you don't need to buy anything else.",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        } else {
            // Reached by non-premium users and by premium users who tapped the "premium" SKU.
            if (BillingManagerHelper.isPackageAccess()) {
                if (skuDetails.getSku().equals("premium")) {
                    mBillingManager.actionInitiatePurchaseFlow(skuDetails);
                } else {
                    DialogUtils.showMessageDialog(context,
                            "Oop! You don't need to do this.", "You are in 'Package Access' now, so you are able to access to any package.",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                }
                // This return keeps package-access users from reaching the general purchase call
                // below.
                return;
            }
            mBillingManager.actionInitiatePurchaseFlow(skuDetails);
        }
    }

    private void actionQueryPurchase() {
        // Skipped while the manager is null or its stored code is not OK, and that includes the
        // initial -1 before any setup reply.
        if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            mBillingManager.actionQueryPurchases();
        }
    }

    /**
     * Builds one row per product detail; purchases only decide which rows get a check mark and a
     * long-press action.
     */
    private class CustomPurchaseAdapter extends RecyclerView.Adapter<CustomPurchaseAdapter.OwnerViewHolder> {
        /**
         * These hold the lists passed in. The activity never notifies this adapter; it swaps in a
         * new adapter built on new lists.
         */
        private final ArrayList<SkuDetails> skuDetails;
        private final ArrayList<Purchase> purchases;
        private Context context;

        CustomPurchaseAdapter(Context context, ArrayList<SkuDetails> skuDetails, ArrayList<Purchase> purchases) {
            this.context = context;
            this.skuDetails = skuDetails;
            this.purchases = purchases;
            Log.d("billing", "CustomPurchaseAdapter()");
        }

        @Override
        public int getItemCount() {
            // The row count follows the product details, not the purchases.
            return skuDetails.size();
        }

        @Override
        public void onBindViewHolder(final OwnerViewHolder holder2, int position) {
            final SkuDetails sku = skuDetails.get(holder2.getAdapterPosition());
            holder2.tvBuy.setText(sku.getPrice());
            // Removes the text "(" + app_name + ")" from the product title before showing it.
            holder2.tv1.setText(sku.getTitle().replace("(" + getResources().getString(R.string.app_name) + ")", ""));
            holder2.tv2.setText(sku.getDescription());

            Log.d("billing", "onBindViewHolder");

            // This is a linear scan. The first purchase whose SKU matches the row hides the price,
            // shows the check icon and installs the long-press handler, and then break stops the
            // scan.
            for (final Purchase purchase : purchases) {
                    Log.d("billing", "p: " + purchase.getSku());
                    if (sku.getSku().equals(purchase.getSku())) {
                        Log.d("billing", "sku: " + sku.getSku());
                        holder2.tvBuy.setVisibility(View.INVISIBLE);
                        holder2.icCheck.setVisibility(View.VISIBLE);
                        holder2.layout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Outside developer mode a long press does nothing. Returning
                                // false leaves the event unconsumed.
                                if (enableDevMode) {
                                    DialogUtils.showMessageDialog(ActivityPurchaseManage.this,
                                            "Remove this purchase?", "This purchase will be removed",
                                            "Yes", "No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The result comes back through onConsumeFinished in
                                                    // the listener set up in onCreate.
                                                    mBillingManager.actionConsumeAsync(purchase.getPurchaseToken());
                                                    dialog.cancel();
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                }
                                return false;
                            }
                        });
                        break;
                    }
            }
            // A tap hands this row's product to actionClickToQueryPurchase, which applies the
            // premium and package-access rules.
            holder2.tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionClickToQueryPurchase(context, sku);
                }
            });
        }

        @Override
        public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets RecyclerView add the view
            // itself while layout params still come from the parent.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_list_item_purchase_manage, parent, false);
            return new OwnerViewHolder(view);
        }

        class OwnerViewHolder extends RecyclerView.ViewHolder
        {
            private final View layout;
            private final View icCheck;
            private TextView tv1;
            private TextView tv2;
            private TextView tvBuy;
            private ImageView imv1;

            OwnerViewHolder(View itemView)
            {
                super(itemView);
                layout = itemView.findViewById(R.id.layout);
                tv1 = itemView.findViewById(R.id.tv1);
                tv2 = itemView.findViewById(R.id.tv2);
                tvBuy = itemView.findViewById(R.id.tvBuy);
                icCheck = itemView.findViewById(R.id.icCheck);
                imv1 = itemView.findViewById(R.id.imv_1);
                // The check icon starts hidden and is shown only when onBindViewHolder finds a
                // matching purchase.
                icCheck.setVisibility(View.INVISIBLE);
            }
        }
    }
}
