/*
 * Program entry that only prints a fixed greeting and then exits.
 */
package com.selbetro.travel.ecarcenterapi;

public class EcarCenterApiApplication {
    public static void main(String[] args) {
        System.out.println("Hello World!");
    }
}
