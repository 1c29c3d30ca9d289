/*
 * Lists currencies as radio buttons labeled by code. A row is checked when its id matches the
 * saved "CURRENCY_ID" preference or, when nothing is saved, the default currency id of the item
 * being bound. The selection is reported through the OnclickListtener. Binding and tapping share
 * the fields id, oldposition and rbChecked: binding records which position and which button hold
 * the current choice, and a tap unchecks that recorded button before storing the tapped one. The
 * listener fires both when the chosen row is bound and when a row is tapped, so the caller learns
 * the current choice without any tap.
 */
package com.zaltaria.tourguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.interfaceclick.OnclickListtener;
import com.zaltaria.tourguide.model.CurrencyListData;
import com.zaltaria.tourguide.utils.PrefsManager;

import java.util.List;

public class CurrencyListAdapter extends RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder> {

    Context context;
    List<CurrencyListData> currencyList;
    String id;
    OnclickListtener onclickListtener;
    /**
     * Holds the position of the row last bound as the chosen currency, starting at 0.
     * onBindViewHolder compares against it to decide which button to record in rbChecked.
     */
    int oldposition;


    /**
     * Holds the button currently treated as checked, or null until a chosen row is bound or a row
     * is tapped. Holders are reused, so this refers to a view rather than to a currency.
     */
    private RadioButton rbChecked = null;

    public CurrencyListAdapter(Context context, List<CurrencyListData> currencyList, OnclickListtener onclickListtener) {
        this.context = context;
        this.currencyList = currencyList;
        this.onclickListtener = onclickListtener;
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_currebncy_list, parent, false);
        return new CurrencyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {

        holder.radio.setText(currencyList.get(position).getCode());

        holder.radio.setTag(position);
        // A recycled row may still show another currency's check.
        holder.radio.setChecked(false);

        // The first check runs only when the key exists and compares the saved string with the
        // item's id using equals.
        if (PrefsManager.containsKey("CURRENCY_ID")) {
            if (PrefsManager.readStringPrefsVal("CURRENCY_ID").equals(currencyList.get(position).getId())) {
                holder.radio.setChecked(true);
            }
        }
        // The preference is read again on each bind. When nothing is saved, the fallback uses the
        // default_currency_id of the row being bound. For example, an item with id 3 and default
        // id 3 matches, while an item with id 4 and default id 3 does not.
        id = PrefsManager.readStringPrefsVal("CURRENCY_ID");
        if (id==null){
            id = String.valueOf(currencyList.get(position).getDefault_currency_id());
        }
        // The comparison ignores case and uses the string form of the id. A match also moves
        // oldposition here and notifies the listener, so scrolling the chosen row back into view
        // reports the same currency again.
        if (id.equalsIgnoreCase(String.valueOf(currencyList.get(position).getId()))) {
            holder.radio.setChecked(true);
            oldposition = position;
            onclickListtener.itemOnclick(currencyList.get(position).getId(),currencyList.get(position).getCode());
        }

        // A button is recorded only when this row is the remembered chosen position and it ended
        // up checked after both checks above.
        if (position == oldposition && holder.radio.isChecked()) {
            rbChecked = holder.radio;

        }

        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time onClick runs, the button has already toggled, so isChecked gives its
                // state after the tap.
                if (holder.radio.isChecked()) {

                    // The old button, if one was recorded, is unchecked; the listener always
                    // gets the tapped currency.
                    if (rbChecked != null) {
                        // The previously recorded button is unchecked first so that it and the
                        // tapped one do not both show as checked. The tapped row's layout is then
                        // made non-focusable.
                        rbChecked.setChecked(false);
                        holder.layRelative.setFocusable(false);
                    }
                    // The listener receives the id and code of the item at the position this row
                    // was bound with.
                    onclickListtener.itemOnclick( currencyList.get(position).getId(),currencyList.get(position).getCode());


                    // store the clicked radiobutton
                    rbChecked = holder.radio;
                    rbChecked.setChecked(true);
                } else {
                    rbChecked = holder.radio;

                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        RadioButton radio;

        RelativeLayout layRelative;

        public CurrencyViewHolder(@NonNull View itemView) {
            super(itemView);
            layRelative = itemView.findViewById(R.id.layRelative);
            radio = itemView.findViewById(R.id.radio);
        }
    }
}
