/*
 * Declares an empty Serializable type that holds no fields or methods.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class HomeBean implements Serializable {
}
