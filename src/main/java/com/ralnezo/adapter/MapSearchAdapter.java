/*
 * Declares an empty class with no fields or methods.
 */
package com.ralnezo.adapter;

public class MapSearchAdapter {}
