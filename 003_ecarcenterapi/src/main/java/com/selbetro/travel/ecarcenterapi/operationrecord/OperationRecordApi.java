/*
 * Declares a single operation: insert an OperationRecordBo, returning an int.
 */
package com.selbetro.travel.ecarcenterapi.operationrecord;

public interface OperationRecordApi {

    int insertSelective(OperationRecordBo operationRecordBo);

}
