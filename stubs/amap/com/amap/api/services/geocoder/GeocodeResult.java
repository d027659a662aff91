// Stand-in for AMap's GeocodeResult (forward geocoding): the app never asks for it, so it carries nothing.
package com.amap.api.services.geocoder;

/**
 * Empty, unlike the SDK's GeocodeResult, which holds the forward geocoding query and the addresses
 * found for it.
 */
public class GeocodeResult {
}
