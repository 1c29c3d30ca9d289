package com.zaltaria.tourguide.utils;

/**
 * Declares no fields or methods. It can be instantiated, but it holds nothing.
 */
public class Constant {

}
