/*
 * Shows a closable panel listing quick learning plan options in a two-column grid inside a host
 * FrameLayout. The constructor wires up the views from the given root layout at once, but the
 * panel appears only when show() adds that layout to the container, and close() takes it out
 * again. Each grid card offers the whole card plus four sub-views. A tap first asks the model
 * whether it has data; if so it passes the model and a 0-4 index to the Client, otherwise it shows
 * a toast. updateTheme recolors the header, the close button and the items after a theme change.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnBooleanListener;
import com.talmeza.sentencemaster.sm.modals.CustomLearningPlanModel;

import java.util.ArrayList;

public class HelperLearnSchedule {

    public static final int FLASHCARD = 1;
    public static final int PLAYLIST = 2;
    public static final int PRACTICE = 3;
    public static final int TEST = 4;
    private final Context context;
    private final View layout;
    private final FrameLayout viewContainer;
    private final Client client;
    private ArrayList<CustomLearningPlanModel> adapterData;
    private CustomLearningPlanAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * rootView must already contain recyclerView, tvClose and tvTitle, because iniViewAndListener
     * looks them up during construction.
     */
    public HelperLearnSchedule(Context context, FrameLayout frameLayout, View rootView, Client client) {
        this.context = context;
        this.viewContainer = frameLayout;
        this.layout = rootView;
        this.client = client;
        iniViewAndListener();
    }

    /**
     * Copies the quick-action models into a new list owned by this helper, and the adapter keeps
     * that same list.
     */
    private ArrayList<CustomLearningPlanModel> createLearningPlanModals() {
        ArrayList<CustomLearningPlanModel> adapterData = new ArrayList<>();
        adapterData.addAll(MenuOptionItemHelper.createQuickLearningActionModel(context));
        return adapterData;
    }

    private void iniViewAndListener() {
        recyclerView = layout.findViewById(R.id.recyclerView);
        // A span count of 2 puts two options in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapterData = createLearningPlanModals();
        adapter = new CustomLearningPlanAdapter(context, adapterData, client);
        recyclerView.setAdapter(adapter);
        layout.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // ThemeUtils supplies a color resource id, which getResources().getColor resolves before
        // it is applied as a background.
        int color = ThemeUtils.getThemeColor(context);
        (layout.findViewById(R.id.tvTitle)).setBackgroundColor(context.getResources().getColor(color));
        (layout.findViewById(R.id.tvClose)).setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * Pairs with show(). The same layout object is added and removed, so the built recycler and
     * its listeners survive between openings.
     */
    public void close() {
        viewContainer.removeView(layout);
    }

    /**
     * Android throws if the layout already has a parent, so call this only while the panel is
     * detached.
     */
    public void show() {
        viewContainer.addView(layout);
    }

    /**
     * notifyDataSetChanged rebinds every visible item, which re-runs the per-item theming, before
     * the header and close button are recolored.
     */
    public void updateTheme() {
        adapter.notifyDataSetChanged();

        int color = ThemeUtils.getThemeColor(context);
        (layout.findViewById(R.id.tvTitle)).setBackgroundColor(context.getResources().getColor(color));
        (layout.findViewById(R.id.tvClose)).setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * Binds each model to an inflated card and routes clicks to the Client. The int passed to
     * actionClickItem says which part was tapped (0 for the whole card, 1-4 for viewSub1 to
     * viewSub4), not the adapter position.
     */
    private static class CustomLearningPlanAdapter extends RecyclerView.Adapter<CustomLearningPlanAdapter.OwnerViewHolder> {

        private Context context;
        private ArrayList<CustomLearningPlanModel> data;
        private final Client client;

        public CustomLearningPlanAdapter(Context context, ArrayList<CustomLearningPlanModel> data,
                                         Client client) {
            this.context = context;
            this.data = data;
            this.client = client;
        }

        private void applyTheme(Context context, View view) {
            ThemeUtils.getThemeColor(context);
            //noinspection deprecation
            context.getResources().getColor(ThemeUtils.getThemeColor(context));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(OwnerViewHolder holder, int position) {

            // The model is looked up by the holder's adapter position. The listeners below capture
            // it and are reattached on every bind, so a recycled card never keeps an earlier
            // model.
            final CustomLearningPlanModel model = data.get(holder.getAdapterPosition());

            final View eView = holder.view;
            applyTheme(context, eView);

            ((TextView) eView.findViewById(R.id.tv1)).setText(model.title);
            ((ImageView) eView.findViewById(R.id.imv)).setImageResource(model.imvID);

            eView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checkActive answers through a callback. Only true forwards the click; false
                    // shows a short toast and nothing else happens.
                    model.checkActive(context, new CustomReturnBooleanListener() {
                        @Override
                        public void actionReturnBoo(boolean b) {
                            if (b) {
                                client.actionClickItem(model, 0);
                            } else {
                                ToastUtil.toast(context, "Data for this option is empty. Please add data", false);
                            }
                        }
                    });
                }
            });
            (eView.findViewById(R.id.viewSub1)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.checkActive(context, new CustomReturnBooleanListener() {
                        @Override
                        public void actionReturnBoo(boolean b) {
                            if (b) {
                                client.actionClickItem(model, 1);
                            } else {
                                ToastUtil.toast(context, "Data for this option is empty. Please add data", false);
                            }
                        }
                    });
                }
            });

            (eView.findViewById(R.id.viewSub2)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.checkActive(context, new CustomReturnBooleanListener() {
                        @Override
                        public void actionReturnBoo(boolean b) {
                            if (b) {
                                client.actionClickItem(model, 2);
                            } else {
                                ToastUtil.toast(context, "Data for this option is empty. Please add data", false);
                            }
                        }
                    });
                }
            });
            (eView.findViewById(R.id.viewSub3)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.checkActive(context, new CustomReturnBooleanListener() {
                        @Override
                        public void actionReturnBoo(boolean b) {
                            if (b) {
                                client.actionClickItem(model, 3);
                            } else {
                                ToastUtil.toast(context, "Data for this option is empty. Please add data", false);
                            }
                        }
                    });
                }
            });
            (eView.findViewById(R.id.viewSub4)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.checkActive(context, new CustomReturnBooleanListener() {
                        @Override
                        public void actionReturnBoo(boolean b) {
                            if (b) {
                                client.actionClickItem(model, 4);
                            } else {
                                ToastUtil.toast(context, "Data for this option is empty. Please add data", false);
                            }
                        }
                    });
                }
            });


        }

        @Override
        public OwnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself. The
            // parent is still passed so the item layout's params apply.
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.custom_recycler_item_2, parent, false);
            return new OwnerViewHolder(view);
        }

        private static class OwnerViewHolder extends RecyclerView.ViewHolder {

            /**
             * Keeps the item root so bind can find its children and set the card's own click
             * listener.
             */
            private final View view;

            OwnerViewHolder(View view) {
                super(view);
                this.view = view;
            }
        }
    }

    /**
     * Implemented by the host to react to a chosen option. position carries the tapped part index
     * from the adapter.
     */
    public interface Client {
        void actionClickItem(CustomLearningPlanModel model, int position);
    }
}
