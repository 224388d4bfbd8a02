/*
 * Model for ExamineTranContract with no requests or state of its own.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.contract.ExamineTranContract;

public class ExamineTranModel implements ExamineTranContract.Model {

}
