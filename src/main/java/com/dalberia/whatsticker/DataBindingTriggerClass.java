package com.dalberia.whatsticker;

/*
    Empty class in this package, used so that data binding generates the BR file here.
 */
public class DataBindingTriggerClass {
}
