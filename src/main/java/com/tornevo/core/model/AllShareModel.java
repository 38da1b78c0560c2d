package com.tornevo.core.model;

import java.io.Serializable;

/** One of the market's shares (all_shares), with its ticker id. */
public class AllShareModel extends TopGainerX implements Serializable {
}
