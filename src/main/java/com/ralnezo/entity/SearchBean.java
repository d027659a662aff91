/*
 * Empty serializable type with no fields; its instances carry no data.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class SearchBean implements Serializable {
}
