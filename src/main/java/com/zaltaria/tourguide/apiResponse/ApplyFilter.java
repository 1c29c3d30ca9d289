package com.zaltaria.tourguide.apiResponse;

/**
 * Reply of filter-package for a filter selection; same shape as GetFilterPackageResponse.
 */
public class ApplyFilter extends GetFilterPackageResponse {
}
