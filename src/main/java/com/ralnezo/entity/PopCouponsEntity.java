/*
 * Declares no fields or methods, so instances carry only their type and serialize with no data.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class PopCouponsEntity implements Serializable {
}
