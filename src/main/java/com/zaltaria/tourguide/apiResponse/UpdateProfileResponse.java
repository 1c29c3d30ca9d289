package com.zaltaria.tourguide.apiResponse;

/**
 * Reply of update-profile, shaped like ProfileResponse; "data" is absent when the update was
 * refused.
 */
public class UpdateProfileResponse extends ProfileResponse {
}
