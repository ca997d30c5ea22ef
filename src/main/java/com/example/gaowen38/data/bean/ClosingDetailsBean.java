/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.example.gaowen38.data.bean;

public class ClosingDetailsBean {

}
