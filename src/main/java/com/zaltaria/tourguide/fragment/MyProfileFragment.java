/*
 * Shows and edits the signed-in user's profile. On creation it fetches the profile from
 * TourGuideApi, fills the name, email and phone fields and the avatar, and saves the picture URL
 * in PrefsManager. Tapping the picture area asks for storage permissions and opens an image
 * chooser. The result comes back in onActivityResult, which previews the image and stores the path
 * of a compressed copy in image_path. The update button validates the three fields in order and
 * then sends name, phone and image_path; a reply with data saves the new profile to preferences
 * and opens the home screen. Both network calls show a progress dialog that each of their
 * callbacks hides.
 */
package com.zaltaria.tourguide.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.zaltaria.tourguide.HomeDrawerActivity;
import com.zaltaria.tourguide.R;
import com.zaltaria.tourguide.api.DataResponseListener;
import com.zaltaria.tourguide.api.TourGuideApi;
import com.zaltaria.tourguide.apiResponse.ProfileResponse;
import com.zaltaria.tourguide.apiResponse.UpdateProfileResponse;
import com.zaltaria.tourguide.utils.FilePath;
import com.zaltaria.tourguide.utils.PermissionUtil;
import com.zaltaria.tourguide.utils.PrefsManager;
import com.zaltaria.tourguide.utils.Utility;
import com.zaltaria.tourguide.utils.fileCompress.FileCompressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyProfileFragment extends Fragment implements View.OnClickListener {
    RelativeLayout relative;
    AppCompatEditText txtemailid, txtmobileno;
    AppCompatEditText txtusername;
    AppCompatTextView txtprofilecancel, txtupdateclick;
    String lastname, firstname;
    String strusername, stremailid, strmobileno, strcity, username, emailid, mobileno, city;
    Uri imageUri;
    FileCompressor mcompressor;
    File profilepic;
    private static final String EMAIL_PATTERN = "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    ShapeableImageView imgUser;
    /**
     * Absolute path of the compressed image picked in onActivityResult; it stays null until a
     * picture is chosen, and UpdateProfile sends whatever it holds.
     */
    String image_path;
    /**
     * Request code that ties the chooser launched from the picture area to its result in
     * onActivityResult.
     */
    int IMAGE_CODE = 101;
    private Matcher matcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        relative = view.findViewById(R.id.relative);
        txtusername = view.findViewById(R.id.edUserName);
        txtemailid = view.findViewById(R.id.edEmail);
        txtmobileno = view.findViewById(R.id.edPhone);
        imgUser = view.findViewById(R.id.imgUser);
        txtprofilecancel = view.findViewById(R.id.txtProfileCancel);
        txtprofilecancel.setOnClickListener(this);
        txtupdateclick=view.findViewById(R.id.txtUpdateData);
        txtupdateclick.setOnClickListener(this);
        // Created here, before any picture can be picked, because onActivityResult uses it.
        mcompressor = new FileCompressor(getContext());
        // Called after the fields are bound because the reply writes straight into them.
        getProfiledata();
        relative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both storage permissions must be granted before the chooser opens; a partial or
                // denied grant shows the permission dialog instead.
                Dexter.withContext(getContext())
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    // Uses the fragment's startActivityForResult, so the picked
                                    // image comes back to this fragment's onActivityResult tagged
                                    // with IMAGE_CODE.
                                    startActivityForResult(Intent.createChooser(intent, "Select Image"), IMAGE_CODE);
                                } else
                                    PermissionUtil.showPermissionDailog(getActivity());
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Lets the system prompt go ahead without showing a custom
                                // rationale first.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();

            }
        });
        return view;
    }

    private void getProfiledata() {
        // Without a connection no request is made and the fields keep the contents from the
        // layout.
        if (Utility.isInternetAvailable(getContext())) {
            Utility.showCustomProgressDialog(getContext());
            TourGuideApi.getInstance().
                    getProfile(new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String response) {
                            // The dialog is hidden on both success and failure, so each way the
                            // request ends closes it.
                            Utility.hideCustomProgressDialog();
                            ProfileResponse profileResponse
                                    = new Gson().fromJson(response, ProfileResponse.class);
                            txtusername.setText(profileResponse.getData().getUser().getFullname());
                            txtemailid.setText(profileResponse.getData().getUser().getEmail());
                            txtmobileno.setText(profileResponse.getData().getUser().getPhone());

                            String image = profileResponse.getData().getUser().getProfilePic();
                            // Saved before the activity check, so the stored picture URL is
                            // refreshed even when the screen is already gone.
                            PrefsManager.savePrefsVal("USER_PROFILE", profileResponse.getData().getUser().getProfilePic());
                            // A screen left before the reply has no picture to load.
                            if (getActivity() == null) {
                                return;
                            }
                            // Glide shows the placeholder until the URL loads and center-crops the
                            // result to fill the image view.
                            Glide.with(getActivity())
                                    .load(image)
                                    .centerCrop()
                                    .placeholder(R.drawable.circle_user_icon)
                                    .into(imgUser);

                        }

                        @Override
                        public void onData_FailureResponse() {
                            Utility.hideCustomProgressDialog();
                        }
                    });
        } else {
            Utility.showNoInternetAvailable(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and update views are routed here; the picture area has its own listener.
        switch (v.getId()) {
            case R.id.txtProfileCancel:
                // Cancel opens the home drawer screen without finishing the hosting activity.
                startActivity(new Intent(getContext(), HomeDrawerActivity.class));
                break;
            case R.id.txtUpdateData:
                // Each check runs only if the earlier ones pass, so one error shows at a time, and
                // each branch clears only the error of the field checked before it. Example: a
                // filled name and the email "abc" give the invalid-email error and clear the name
                // error.
                strusername = txtusername.getText().toString();
                stremailid = txtemailid.getText().toString();
                strmobileno = txtmobileno.getText().toString();
                if (strusername.equals("")) {
                    txtusername.requestFocus();
                    txtusername.setError(getString(R.string.error_message_filed_this));
                } else if (stremailid.equals("") || !validateEmail(stremailid)) {
                    if (stremailid.equals("")) {
                        txtemailid.requestFocus();
                        txtusername.setError(null);
                        txtemailid.setError(getString(R.string.error_message_filed_this));
                    } else {
                        txtemailid.requestFocus();
                        txtusername.setError(null);
                        txtemailid.setError(getString(R.string.error_message_invalid_email));
                    }
                } else if (strmobileno.equals("") || strmobileno.length() < 10) {
                    if (strmobileno.equals("")) {
                        txtmobileno.requestFocus();
                        txtemailid.setError(null);
                        txtmobileno.setError(getString(R.string.error_message_filed_this));
                    } else {
                        txtmobileno.requestFocus();
                        txtemailid.setError(null);
                        txtmobileno.setError(getString(R.string.error_mess_mobile_no));
                    }
                } else {
                    // Reached only after name, email and phone all pass.
                    UpdateProfile();
                }
                break;
        }
    }

    /**
     * Whole-string match against EMAIL_PATTERN; the matcher field is replaced on each call.
     */
    public boolean validateEmail(final String email) {
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    private void UpdateProfile() {
        if (Utility.isInternetAvailable(getContext())) {
            Utility.showCustomProgressDialog(getContext());
            // The fields are read again here rather than taken from strusername and strmobileno;
            // the email is validated but not passed to the request.
            String username = txtusername.getText().toString();
            String mobileNo = txtmobileno.getText().toString();
            TourGuideApi.getInstance().
                    UpdateProfile(username, mobileNo, image_path, new DataResponseListener() {
                        @Override
                        public void onData_SuccessfulResponse(String response) {
                            Utility.hideCustomProgressDialog();
                            UpdateProfileResponse profileResponse = new Gson().fromJson(response, UpdateProfileResponse.class);


                            // A response without data counts as rejected, and its message is shown
                            // instead. A screen left before the reply only stores the new profile.
                            if (profileResponse.getData() != null) {
                                if (isAdded()) {
                                    Utility.showToast(getActivity(),profileResponse.getMessage());
                                }

                                PrefsManager.savePrefsVal("USER_PROFILE", profileResponse.getData().getUser().getProfilePic());
                                PrefsManager.savePrefsVal("USERNAME", profileResponse.getData().getUser().getFullname());
                                PrefsManager.savePrefsVal("MOBILENO", profileResponse.getData().getUser().getPhone());

                                if (isAdded()) {
                                    // Opens the home screen and finishes the hosting activity, so
                                    // Back does not return to the edit form.
                                    Utility.startActivity(getContext(), HomeDrawerActivity.class);
                                    getActivity().finish();
                                }
                            } else if (isAdded()) {
                                Utility.showMessage(getActivity(), false, profileResponse.getMessage());
                            }
                        }

                        @Override
                        public void onData_FailureResponse() {
                            // On failure only the dialog is hidden; no message is shown and the
                            // form keeps its input.
                            Utility.hideCustomProgressDialog();

                        }
                    });
        } else {
            Utility.showNoInternetAvailable(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled chooser are ignored, which leaves image_path
        // unchanged.
        if (requestCode == IMAGE_CODE && resultCode == Activity.RESULT_OK) {

            imageUri = data.getData();

            // The preview uses the picked URI directly, while the upload uses a compressed file
            // copy.
            imgUser.setImageURI(imageUri);
            // FilePath turns the content URI into a filesystem path so it can be wrapped in a File
            // for the compressor.
            File photo = new File(FilePath.getPath(getContext(), imageUri));
            try {
                // If compression throws, the error is only printed and image_path keeps its
                // previous value.
                image_path = mcompressor.compressToFile(photo, "file").getAbsolutePath();
                Log.e("file path", image_path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
