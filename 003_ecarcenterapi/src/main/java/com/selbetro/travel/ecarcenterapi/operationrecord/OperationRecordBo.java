package com.selbetro.travel.ecarcenterapi.operationrecord;

/**
 * 操作记录，OperationRecordApi.insertSelective 的参数。
 */
public class OperationRecordBo {
}
