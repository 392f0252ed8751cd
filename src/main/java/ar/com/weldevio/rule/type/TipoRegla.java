/*
 * Rule types, each carrying a string value identical to its constant name, returned by getValue.
 */
package ar.com.weldevio.rule.type;

public enum TipoRegla{
    PESO_IMPUTAR("PESO_IMPUTAR"),
    PESO_TOTAL_COMPANIA("PESO_TOTAL_COMPANIA"),
    NO_CAIDA("NO_CAIDA"),
    CAIDA("CAIDA");
	private String value;
	TipoRegla(String value){
		this.value = value;
	}
	public String getValue(){
		return this.value;
	}		
}
