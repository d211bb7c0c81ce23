/*
 * Holds an id, a name (ClassifyName) and two boolean flags, chick and islastline. The name is read
 * and written through getNameString and setNameString.
 */
package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

public class PersionInfo implements Serializable {
	
	public boolean chick;
	public int Id;
	public String ClassifyName;
	
	public boolean islastline;
	
	
	
	public boolean isIslastline() {
		return islastline;
	}
	public void setIslastline(boolean islastline) {
		this.islastline = islastline;
	}
	public PersionInfo(int id, String classifyName, boolean chick) {
		super();
		Id = id;
		ClassifyName = classifyName;
		this.chick = chick;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getNameString() {
		return ClassifyName;
	}
	public void setNameString(String nameString) {
		this.ClassifyName = nameString;
	}
	
	public boolean isChick() {
		return chick;
	}
	public void setChick(boolean chick) {
		this.chick = chick;
	}
	/**
	 * This constructor sets only the name. Id stays 0, and chick and islastline stay false, unless
	 * set afterwards.
	 */
	public PersionInfo(String nameString) {
		this.ClassifyName = nameString;
	}

}
