package com.ralnezo.entity;

import java.io.Serializable;

/**
 * One vaccine or deworming record in Pet.vaccines / Pet.repellents. No caller reads its members yet.
 */
public class Vi implements Serializable {
}
