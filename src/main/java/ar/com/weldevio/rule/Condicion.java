package ar.com.weldevio.rule;

import ar.com.weldevio.rule.type.Comparador;
import ar.com.weldevio.rule.type.Operador;

/**
 * La clase Condicion define los valores para un elemento comparado
 * con otro valor (Ej. if(a == 0)).
 * 
 * @see ar.com.weldevio.rule.type.Operador
 */
public class Condicion {
	
	private String elemento;
	private Comparador comparador;
	private Object valor;
	private Operador operador;
	private Condicion siguienteCondicion;

	public Condicion() {}
	
	public String getElemento() {
		return elemento;
	}
	public void setElemento(String elemento) {
		this.elemento = elemento;
	}
	public Comparador getComparador() {
		return comparador;
	}
	public void setComparador(Comparador comparador) {
		this.comparador = comparador;
	}
	public Object getValor() {
		return valor;
	}
	public void setValor(Object valor) {
		this.valor = valor;
	}
	public Operador getOperador() {
		return operador;
	}
	public void setOperador(Operador operador) {
		this.operador = operador;
	}
	public Condicion getSiguienteCondicion() {
		return siguienteCondicion;
	}
	protected void setSiguienteCondicion(Condicion siguienteCondicion) {
		this.siguienteCondicion = siguienteCondicion;
	}
	public boolean tieneSiguienteCondicion() {
		if (getSiguienteCondicion() != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Arma la condicion, separando con el operador 'O'
	 * todas las condiciones de un array.
	 * 
	 * @param condiciones
	 * @return Ultima Condicion incorporada.
	 */
	public Condicion o(Condicion[] condiciones) {
		// Each element is joined to the one before it, the first one to this node.
		if (condiciones != null && condiciones.length > 0) {
			Condicion ultimaCondicion = this;
			for(Condicion condicion : condiciones){
				ultimaCondicion = ultimaCondicion.agregarCondicion(Operador.O, condicion);
			}
			
			// Returns the last element; null or empty input leaves this node unchanged and
			// returns null.
			return condiciones[condiciones.length - 1];
		}
		
		return null;
	}
	
	/**
	 * Agrega la condicion indicada separada por el operador 'O'.
	 * 
	 * @param condicion
	 * @return
	 */
	public Condicion o(Condicion condicion) {
		return agregarCondicion(Operador.O, condicion);
	}
	
	/**
	 * Arma la condicion, separando con el operador 'Y'
	 * todas las condiciones de un array.
	 * 
	 * @param condiciones
	 * @return Ultima Condicion incorporada.
	 */
	public Condicion y(Condicion[] condiciones) {
		// Chains the elements as o(Condicion[]) does, joined with Y.
		if (condiciones != null && condiciones.length > 0) {
			Condicion ultimaCondicion = this;
			for(Condicion condicion : condiciones){
				ultimaCondicion = ultimaCondicion.agregarCondicion(Operador.Y, condicion);
			}
			
			return condiciones[condiciones.length - 1];
		}
		
		return null;
	}
	
	
	
	/**
	 * Agrega la condicion indicada separada por el operador 'Y'.
	 * @param condicion
	 * @return
	 */
	public Condicion y(Condicion condicion) {
		return agregarCondicion(Operador.Y, condicion);
	}
	
	/**
	 * Agrega la condicion indicada separada por el operador indicado.
	 * 
	 * 
	 * @param operador
	 * @param condicion
	 * @return
	 */
	public Condicion agregarCondicion(Operador operador,
			Condicion condicion) {
		
		// Replaces any existing successor instead of appending; to extend a chain, call this on
		// getUltimaCondicion().
		setOperador(operador);
		setSiguienteCondicion(condicion);

		return condicion;
	}
	
	/**
	 * Devuelve la ultima Condicion incorporada.
	 * @return
	 */
	public Condicion getUltimaCondicion() {
		// Walks the chain to the tail; a node with no successor is its own last condition.
		Condicion ultimaCondicion = getSiguienteCondicion();
		
		if (ultimaCondicion != null) {
			while (ultimaCondicion.getSiguienteCondicion() != null) {
				ultimaCondicion = ultimaCondicion.getSiguienteCondicion();
			}

			return ultimaCondicion;
		}
		
		return this;
	}
	
	/**
	 * The group holds the array's conditions, each joined with its own operador, and replaces
	 * any current successor.
	 */
	public GrupoCondicion abrirGrupo(Operador operador, 
									 Condicion[] condiciones) {
		
		GrupoCondicion grupoCondicion = new GrupoCondicion();
		if (condiciones != null) {
			for(Condicion condicion : condiciones){
				grupoCondicion.agregarCondicionEnGrupo(condicion.getOperador(), condicion);
			}
		}
		agregarCondicion(operador, grupoCondicion);
		
		return grupoCondicion;
	}

	public String getCondicionString() {
		
		return toString();
	}
	
	@Override
	public String toString() {
		StringBuffer condicionString = new StringBuffer();

		condicionString.append("(");
		condicionString.append(getElemento() + " ");
		// Throws NullPointerException if the comparator or the value is unset; the element may be
		// null and prints as "null".
		condicionString.append(getComparador().toString() + " ");
		condicionString.append(getValor().toString());
		condicionString.append(")");
		
		if (tieneSiguienteCondicion()){
			// Recursion follows the chain, so the text of a chain of three reads (a) Y (b) O (c),
			// with a line break after each operator.
			condicionString.append(" " + getOperador().toString() + " " + "\n");
			condicionString.append(getSiguienteCondicion().toString());
		}	
		
		return condicionString.toString();
	}
	 
	public int getCantidadCondiciones() {
		if (tieneSiguienteCondicion()) {
			// Counts this node plus every node after it; for a chain of three it returns 3.
			return  1 + getSiguienteCondicion().getCantidadCondiciones();
		}
		
		return 1;
	}
	
	public void reemplazarCondicion(Condicion nuevaCondicion) {
		setSiguienteCondicion(nuevaCondicion);
		// Clearing the link also clears the operator, so a new tail keeps the rule that the last
		// node has no operador.
		if (!tieneSiguienteCondicion()) {
			setOperador(null);
		}
	}

	public boolean validar(){
		// The value is compared as a string, and a null value throws before the comparator runs.
		return getComparador().comparar(getValor().toString(), 
				  				    	getElemento());  
	}

	public boolean tieneOperador() {
		if (getOperador() != null) {
			return true;
		}
		
		return false;
	}

	/**
	 * A plain Condicion adds no group of its own; it only passes through the groups later in the
	 * chain.
	 */
	public int getCantidadGrupos() {
		if (tieneSiguienteCondicion()) {
			return getSiguienteCondicion().getCantidadGrupos();
		}
		
		return 0;
	}
}
