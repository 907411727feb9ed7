/*
 * A plain data holder with four string fields (result, cash, source, coin). Gson fills it by field
 * name when ApiClient.getcheck parses the server reply; the getters and setters only read and
 * write those fields.
 */
package org.cocos2dx.cpp.model;

public class CheckResponse {

    private String result;
    private String cash;
    private String source;
    private String coin;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
    
    public String getCash(){
    	return cash;
    }
    
    public void setCash(String cash){
    	this.cash = cash;
    }
    
    public String getSource(){
    	return source;
    }
    
    public void setSource(String source){
    	this.source = source;
    }
    
    public String getCoin(){
    	return coin;
    }
    
    public void setCoin(String coin){
    	this.coin = coin;
    }

}
