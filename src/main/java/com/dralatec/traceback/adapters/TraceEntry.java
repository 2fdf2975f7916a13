package com.dralatec.traceback.adapters;

public final class TraceEntry {

	private String name;
	private String type;
	private String value;
	private long timestamp;
	private FieldPath source;

	public TraceEntry() {
	}
	public TraceEntry(String name, String type, String value, long timestamp, FieldPath source) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.timestamp = timestamp;
		this.source = source;
	}

	public final String getName() {
		return this.name;
	}
	public final String getType() {
		return this.type;
	}
	public final String getValue() {
		return this.value;
	}
	public final long getTimestamp() {
		return this.timestamp;
	}
	public final FieldPath getSource() {
		return this.source;
	}
}
