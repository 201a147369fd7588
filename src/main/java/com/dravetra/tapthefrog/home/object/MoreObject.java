package com.dravetra.tapthefrog.home.object;

/**
 * One row of the More list: its name and icon resource.
 */
public class MoreObject {
	private String name;
	private int resource;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResource() {
		return resource;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}
}
