package com.zaltaria.tourguide.apiResponse;

/**
 * Package list of a search; same shape as GetFilterPackageResponse.
 */
public class SearchListDataResponse extends GetFilterPackageResponse {
}
