package com.zaltaria.tourguide.apiResponse;

/**
 * Reply of filter-package for a searched category; same shape as GetFilterPackageResponse.
 */
public class SeachPackage extends GetFilterPackageResponse {
}
