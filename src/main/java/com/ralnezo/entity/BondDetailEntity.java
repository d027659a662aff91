/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ralnezo.entity;

public class BondDetailEntity {
}
