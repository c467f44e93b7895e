/*
 * Holds a pop-up's id, status and result strings, which can be changed after construction. The
 * constructor sets all three, and each getter and setter reads or stores its field without checks,
 * so any of them may be null.
 */
package com.ixtatia.companion.bluetooth.models;

public class GenericPopUpResponse {
    
    private String id;
    private String status ;
    private String result ;

    public GenericPopUpResponse(String id, String status, String result) {
        super();
        this.id = id;
        this.status = status;
        this.result = result;
    }
    public String getId() {
        return id;
    }
    public String getResult() {
        return result;
    }
    public String getStatus() {
        return status;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public void setStatus(String status) {
        this.status = status;
    }

}
