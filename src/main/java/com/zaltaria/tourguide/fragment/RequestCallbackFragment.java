/*
 * Lets the user ask for a phone callback and shows the callbacks already requested. The view is
 * built and the list loads at once through RequestcallList. Tapping confirm validates the number
 * and sends it with requestcallback, then empties the field. When the server answers, the reply's
 * message is shown and the list is fetched again. Both calls are asynchronous and report back
 * through DataResponseListener.
 */
package com.zaltaria.tourguide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.adapter.RequestCallListAdapter;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.RequestCallListResponse;
import com.zaltaria.tourguide.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallbackFragment extends Fragment implements View.OnClickListener {
    View v;
    RecyclerView rv_requescalllist;
    EditText edtmobileRequestCallBack;
    Button btnConfirmCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_request_callback, container, false);
        rv_requescalllist = v.findViewById(R.id.rv_requescalllist);
        edtmobileRequestCallBack = v.findViewById(R.id.edtmobileRequestCallBack);
        btnConfirmCallback = v.findViewById(R.id.btnConfirmCallback);
        btnConfirmCallback.setOnClickListener(this);
        // The list loads on every view creation, after the button listener is set.
        RequestcallList();
        return v;
    }

    /*For request Call Back*/

    private void requestcallback() {
        // The number is read and trimmed here, before onClick clears the field.
        String mobilenumber = edtmobileRequestCallBack.getText().toString().trim();
        TourGuideApi.getInstance().requestcallback(mobilenumber, new DataResponseListener() {
            // A failed request shows nothing and leaves the list as it was.
            @Override
            public void onData_FailureResponse() {

            }

            @Override
            public void onData_SuccessfulResponse(String result) {
                // A screen left before the reply has nothing to show it on.
                if (!isAdded()) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    // A reply that is not JSON or has no "message" key throws, so the list is not
                    // reloaded in that case.
                    jsonObject = new JSONObject(result);
                    Utility.showMessage(getActivity(), true, String.valueOf(jsonObject.get("message")));
                    RequestcallList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmCallback:
                // The input is cleared only when the number passes validation; the list is
                // requested again once the request has been answered.
                if (isValid()) {
                    requestcallback();
                    // Clearing does not change what was sent, because requestcallback read the
                    // text before returning.
                    clear();
                }
                break;
            default:
                break;
        }
    }

    private void clear() {
        edtmobileRequestCallBack.setText("");
    }

    /**
     * Checks are made in order, so an empty field reports only the "enter a number" message. The
     * field is focused on either failure.
     */
    private boolean isValid() {
        if (Utility.isEmpty(edtmobileRequestCallBack)) {
            Utility.showToast(getContext(), getString(R.string.msg_error_pls_mobile_no));
            edtmobileRequestCallBack.requestFocus();
            return false;
        } else if (edtmobileRequestCallBack.getText().toString().trim().length() != 10) {
            Utility.showToast(getContext(), getString(R.string.msg_error_pls_valid_mobile_no));
            edtmobileRequestCallBack.requestFocus();
            return false;
        }
        return true;
    }

    /* Request Call back List*/
    private void RequestcallList() {
        // Each load shows a progress dialog that both callbacks dismiss.
        if (Utility.IsInternetConnected(getContext())) {
            Utility.showCustomProgressDialog(getContext());
            TourGuideApi.getInstance().requestcalllist(new DataResponseListener() {
                @Override
                public void onData_FailureResponse() {
                    Utility.hideCustomProgressDialog();
                }

                @Override
                public void onData_SuccessfulResponse(String result) {
                    Utility.hideCustomProgressDialog();
                    // A screen left before the reply has nothing to show it on.
                    if (!isAdded()) {
                        return;
                    }
                    RequestCallListResponse requestCallListResponse = new Gson().fromJson(result, RequestCallListResponse.class);
                    // A success with zero entries falls to the else branch and shows the server's
                    // message instead of a list.
                    if (requestCallListResponse.getStatus().equals("success") && requestCallListResponse.getData().getCallback().size() > 0) {
                        // A fresh adapter and layout manager are set on every load, replacing the
                        // previous list.
                        RequestCallListAdapter requestCallListAdapter = new RequestCallListAdapter(getContext(), requestCallListResponse.getData().getCallback());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        rv_requescalllist.setLayoutManager(layoutManager);
                        rv_requescalllist.setAdapter(requestCallListAdapter);
                        requestCallListAdapter.notifyDataSetChanged();
                    } else {
                        Utility.showToast(getContext(), requestCallListResponse.getMessage());
                    }
                }
            });
        } else {
            Utility.showNoInternetAvailable(getActivity());
        }
    }
}
