/*
 * Holds one authentication request: a phase enum plus eight strings. The constructor turns each
 * null string into an empty one and a null phase into UNKNOWN. The setters store what they are
 * given, so null can come back after construction. equals and hashCode use the same eight fields
 * and leave bstyle out, so two requests that differ only in bstyle count as equal.
 */
package com.ixtatia.companion.bluetooth.models;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public class AuthRequest {

	private String rcaId;
	private String telematics;
	private String version;
	private String carLine;
	private String vLine;
	private String bstyle;
	private String huIdentifier;
	private String challenge;
	private MbEnums.AuthPhaseType phase;
	
	/**
	 * Argument order differs from field order: phase, version, rcaId and challenge come first and
	 * huIdentifier comes last, so pass values with care. For example, new AuthRequest(null, null,
	 * null, null, null, null, null, null, null) yields phase UNKNOWN and every string empty.
	 */
	public AuthRequest(MbEnums.AuthPhaseType phase, String version, String rcaId, String challenge, String carLine, String telematics, String vLine, String bstyle, String huIdentifier) {		
		this.telematics = telematics == null ? "" : telematics;
		this.carLine = carLine == null ? "" : carLine;
		this.challenge = challenge == null ? "" : challenge;
		this.rcaId = rcaId == null ? "" : rcaId;
		this.version = version == null ? "" : version;
		this.vLine = vLine == null ? "" : vLine;
		this.bstyle = bstyle == null ? "" : bstyle;
		this.huIdentifier = huIdentifier == null ? "" : huIdentifier;
        this.phase = phase == null ? MbEnums.AuthPhaseType.UNKNOWN : phase;
	}
	
	/**
	 * The exact class check means a subclass instance never equals an AuthRequest. The phase is
	 * compared by identity, which is enough for enum constants. The strings use null-safe equals,
	 * and the null branches matter only after a setter has stored null.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AuthRequest other = (AuthRequest) obj;
		if (carLine == null) {
			if (other.carLine != null)
				return false;
		} else if (!carLine.equals(other.carLine))
			return false;
		if (challenge == null) {
			if (other.challenge != null)
				return false;
		} else if (!challenge.equals(other.challenge))
			return false;
		if (phase != other.phase)
			return false;
		if (rcaId == null) {
			if (other.rcaId != null)
				return false;
		} else if (!rcaId.equals(other.rcaId))
			return false;
		if (telematics == null) {
			if (other.telematics != null)
				return false;
		} else if (!telematics.equals(other.telematics))
			return false;
		if (version == null) {
			if (other.version != null)
				return false;
		} else if (!version.equals(other.version))
			return false;
		if (vLine == null) {
			if (other.vLine != null)
				return false;
		} else if (!vLine.equals(other.vLine))
			return false;
        if (huIdentifier == null) {
            if (other.huIdentifier != null)
                return false;
        } else if (!huIdentifier.equals(other.huIdentifier))
            return false;
		return true;
	}

	public final String getBstyle() {
		return bstyle;
	}
	
	public final String getCarLine() {
		return carLine;
	}
	
	public String getChallenge() {
		return challenge;
	}
	
	public final String getHuIdentifier() {
	    return huIdentifier;
	}
	
	public MbEnums.AuthPhaseType getPhase() {
		return phase;
	}
	
	public String getRcaId() {
		return rcaId;
	}
	
	public final String getTelematics() {
		return telematics;
	}
	
	public final String getVLine() {
		return vLine;
	}
	
	public String getVersion() {
		return version;
	}
	
	/**
	 * Folds the same fields as equals with the usual multiplier 31, starting from 1, so equal
	 * requests give equal hashes. Overflow simply wraps, as int arithmetic does in Java.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((carLine == null) ? 0 : carLine.hashCode());
		result = prime * result
				+ ((challenge == null) ? 0 : challenge.hashCode());
		result = prime * result + ((phase == null) ? 0 : phase.hashCode());
		result = prime * result + ((rcaId == null) ? 0 : rcaId.hashCode());
		result = prime * result
				+ ((telematics == null) ? 0 : telematics.hashCode());
		result = prime * result + ((version == null) ? 0 : version.hashCode());
		result = prime * result + ((vLine == null) ? 0 : vLine.hashCode());
        result = prime * result + ((huIdentifier == null) ? 0 : huIdentifier.hashCode());
		return result;
	}
	
	/**
	 * Like every setter here, this stores the value unchanged, so passing null skips the
	 * constructor's empty-string default.
	 */
	public final void setBstyle(String bstyle) {
		this.bstyle = bstyle;
	}
	
	public final void setCarLine(String carLine) {
		this.carLine = carLine;
	}
	
	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	
	public final void setHuIdentifier(String huIdentifier) {
	    this.huIdentifier = huIdentifier;
	}
	
	public void setPhase(MbEnums.AuthPhaseType phase) {
		this.phase = phase;
	}
	
	public void setRcaId(String rcaId) {
		this.rcaId = rcaId;
	}
	
	public final void setTelematics(String telematics) {
		this.telematics = telematics;
	}
	
	public final void setVLine(String vLine) {
		this.vLine = vLine;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
}
