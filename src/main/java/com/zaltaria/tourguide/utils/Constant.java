/*
 * Declares no fields or methods, so it supplies no constants to callers.
 */
package com.zaltaria.tourguide.utils;

public class Constant {

}
