/*
 * Empty Serializable class that declares no fields or methods.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class ZhenChongDetailEntity implements Serializable {
}
