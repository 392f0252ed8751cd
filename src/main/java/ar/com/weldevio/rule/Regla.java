/*
 * A Regla carries a rule's name, state, type, validity dates, position and version, together with
 * the head of a linked chain of Condicion nodes, some of which may be groups. Both agregar methods
 * attach the new condition or group at the tail found by getUltimaCondicion, or make it the head
 * when the rule has none. Lookup and removal by position walk only the top-level chain, so a group
 * counts there as one node, while getCantidadCondiciones also counts the group's contents.
 */
package ar.com.weldevio.rule;

import ar.com.weldevio.rule.type.Comparador;
import ar.com.weldevio.rule.type.Estado;
import ar.com.weldevio.rule.type.Operador;
import ar.com.weldevio.rule.type.TipoRegla;

import java.util.Date;

/**
 * La clase Regla permite crear reglas compuesta de condiciones. Es la base
 * de todo el framework. 
 */
public class Regla {

	private String nombre;
    private Estado estado;
    private TipoRegla tipoRegla;
    private Date inicioVigencia;
    private Date finVigencia;
    private int posicion;
    private long version;
    private Condicion condicion;
    
    public Regla(String nombre) {
    	// Every new rule starts in the TEST state.
    	setEstado(Estado.TEST);
        setNombre(nombre);
    }

    public Estado getEstado() {
        return estado;
    }

    public void setEstado(Estado estado) {
        this.estado = estado;
    }

    public TipoRegla getTipoRegla() {
        return tipoRegla;
    }

    public void setTipoRegla(TipoRegla tipoRegla) {
        this.tipoRegla = tipoRegla;
    }

    public Date getInicioVigencia() {
        return inicioVigencia;
    }

    public void setInicioVigencia(Date inicioVigencia) {
        this.inicioVigencia = inicioVigencia;
    }

    public Date getFinVigencia() {
        return finVigencia;
    }

    public void setFinVigencia(Date finVigencia) {
        this.finVigencia = finVigencia;
    }

    public int getPosicion() {
        return posicion;
    }

    public void setPosicion(int posicion) {
        this.posicion = posicion;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
    
    public Condicion getCondicion() {
		return condicion;
	}
    
    public String getNombre() {
		return nombre;
	}
    public void setNombre(String nombre) {
		this.nombre = nombre;
	}
    public void setCondicion(Condicion condicion) {
		this.condicion = condicion;
	}
    
    public String getRegla() {
    	
    	// Needs a condition: with none set, toString is called on null and throws
    	// NullPointerException, as it also does in toString below.
    	return getCondicion().toString();
    }
    
    @Override
    public String toString() {
    	StringBuffer regla = new StringBuffer();
    	
    	regla.append("Regla (" + getNombre() + "):" + "\n");
    	regla.append("Estado: " + getEstado() + "\n");
    	regla.append("Condicion: " + getCondicion().toString() + "\n");
    	
    	return regla.toString();
    }
    
    public Regla agregarCondicion(Operador operador, 
    		   					  String elemento, 
    		   					  Comparador comparador, 
    		   					  Object valor) {
		// The new node keeps operador as its own operador too. Once a chain exists, the join is
		// delegated to operador.unirCondiciones on the current tail, so appending needs a non-null
		// operador, while a rule's first condition can go without one.
		Condicion nuevaCondicion = crearCondicion(operador, elemento, comparador, valor);
    	
		if (condicion != null) {
			Condicion ultimaCondicion = condicion.getUltimaCondicion();
			operador.unirCondiciones(ultimaCondicion, nuevaCondicion);
		} else {
			this.condicion = nuevaCondicion;
		}
    	
    	return this;
    }

    public Condicion crearCondicion(Operador operador, 
								    String elemento, 
								    Comparador comparador, 
								    Object valor) {
    	Condicion condicion = new Condicion();

    	condicion.setComparador(comparador);
    	condicion.setElemento(elemento);
    	condicion.setOperador(operador);
    	condicion.setValor(valor);
    	
    	return condicion;
    }
    
    public Condicion crearCondicion(String elemento, 
    						    	Comparador comparador, 
    						    	Object valor) {
    	return crearCondicion(null, elemento, comparador, valor);
    }

    public Regla agregarCondicion(String elemento, 
    							  Comparador comparador, 
    							  Object valor) {
    	return agregarCondicion(null, elemento, comparador, valor);
    }
    
    public Regla agregarGrupoCondicion(Condicion[] condiciones) {
    	return agregarGrupoCondicion(null, condiciones);
    }
    
    public GrupoCondicion crearGrupoCondicion(Condicion[] condiciones) {
    	return crearGrupoCondicion(null, condiciones);
    }
    
    public GrupoCondicion crearGrupoCondicion(Operador operador, 
				  				 	   Condicion[] condiciones) {
    	
		GrupoCondicion grupoCondicion = new GrupoCondicion();
		
		if (condiciones != null && condiciones.length > 0) {

			Operador op = operador;
			int i = 0;
			for(Condicion condicion : condiciones) {
				// The first element is joined with the operador argument, and each later element
				// with its own operador, which ends up on the element before it. Example: [A, B
				// with O, C with Y] and operador Y give a group whose own operador is Y and whose
				// inner chain is A O B Y C.
				op = (i == 0 ? operador : condiciones[i].getOperador());

				// Every element after the first must carry an operator, or the call fails with
				// RuntimeException; elements already linked before that stay linked.
				if (i > 0 && !condiciones[i].tieneOperador()) {
					throw new RuntimeException("Existe una condicion previa. Se debe definir un operador logico (\'Y\' o \'O\').");
				}

				if (op != null) {
					grupoCondicion.agregarCondicionEnGrupo(op, condicion);
					
				} else {
					if (grupoCondicion.tieneCondicionEnGrupo()) {
						Condicion ultimaCondicion = grupoCondicion.getUltimaCondicionEnGrupo();
						ultimaCondicion.agregarCondicion(op, condicion);
						
					} else {
						// Reached only for the first element when operador is null: it becomes the
						// inner head and the group's own operador stays null.
						grupoCondicion.setCondicion(condicion);
					}
				}
				
				i++;
			}

			return grupoCondicion;
		}
    
		// A null or empty array yields an empty group.
		return grupoCondicion;
    }
    
    /**
     * Agrega un operador (Logico) con el grupo de condiciones formado como desee.
	 * 
	 * Puede anidar otros grupos de condiciones.
	 * 
     * @param operador - Operador logico
     * @param condiciones - Grupo de condiciones (Array)
     * @return
     */
    public Regla agregarGrupoCondicion(Operador operador, 
    							       Condicion[] condiciones) {
    	
    	// A null or empty array leaves the rule unchanged.
    	if (condiciones != null && condiciones.length > 0) {
    		GrupoCondicion grupoCondicion = crearGrupoCondicion(operador, condiciones);
    		/* Se procede a unir el grupo de condiciones y la condicion.
    	 	*/
    		Condicion ultimaCondicion = null;
    	
    		if (tieneCondicion()) {
    			ultimaCondicion = getCondicion().getUltimaCondicion();
    			// As in agregarCondicion, joining to an existing chain calls operador, so it must
    			// be non-null here; the group itself also takes this operador from its first
    			// element.
    			operador.unirCondiciones(ultimaCondicion, grupoCondicion);
    		
    		} else {
    			setCondicion(grupoCondicion);
    		}
    	}
    	/* Devuelve la misma regla para continuar seteando datos.
    	 */
    	return this;
    }
    
    
    /**
     * Indica si la regla tiene condiciones.
     * @return
     */
    public boolean tieneCondicion() {
    	if (getCondicion() != null) {
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Indica la cantidad de condiciones de la regla.
     * @return
     */
    public int getCantidadCondiciones() {
    	if (tieneCondicion()) {
    		return getCondicion().getCantidadCondiciones();
    	}
    	
    	return 0;
    }

    /**
     * Permite extraer de manera sencilla una condicion de la regla.
     * 	Nota. Si una condicion contiene un grupo de condiciones esta se encuentra en la lista.
     * @param posicion
     * @return
     */
    public Condicion getCondicion(int posicion) {
    	// Positions are zero-based over the top-level chain, a group being one position whose
    	// inner conditions are not visited. A negative or too large position falls through to the
    	// exception, where pos is the number of top-level nodes walked.
    	int pos = 0;
    	Condicion ultimaCondicion;
    	
    	if(tieneCondicion()) {
    		ultimaCondicion = getCondicion();
    		
    		while (ultimaCondicion != null) {
    			if (posicion == pos) {
    				return ultimaCondicion;
    			}
    			
    			ultimaCondicion = ultimaCondicion.getSiguienteCondicion();
    			pos++;
    		}
    	}
    	
    	throw new RuntimeException("La condicion en posicion [" + posicion + "]" +
    							   " no existe. Hay solo [" + pos + "]" +
    							   " condiciones.");
    }
    
    /**
     * Permite remover una condicion de determinada posicion
     * 	Nota. Si una condicion contiene un grupo de condiciones esta se encuentra en la lista.
     * @param posicion
     * @return
     */
    public Condicion removerCondicion(int posicion) {
    	
    	// The bound comes from getCantidadCondiciones, which also counts conditions inside groups,
    	// so a position that passes here can still lie beyond the top-level chain and fail in
    	// getCondicion.
    	if (getCantidadCondiciones() <= posicion) {
			throw new RuntimeException("No hay suficientes condiciones" +
									   ". Solo existen [" + getCantidadCondiciones() + "]" +
									   " condiciones.");
		}
    	
    	Condicion condicionPedida = null;
    	
    	if (posicion == 0){
    		condicionPedida = getCondicion(posicion);
    		// Removing the head promotes its successor; with a single node the rule is left with
    		// no condition.
    		setCondicion(condicionPedida.getSiguienteCondicion());
    		
    		return condicionPedida;
    	}
    	
    	Condicion condicionAnterior = getCondicion(posicion - 1);
    	condicionPedida = condicionAnterior.getSiguienteCondicion();
    	// reemplazarCondicion links the predecessor to the removed node's successor and clears the
    	// predecessor's operador when that successor is null. The returned node keeps its own
    	// successor link.
    	condicionAnterior.reemplazarCondicion(condicionPedida.getSiguienteCondicion());
    	
    	return condicionPedida;
    }

    /**
     * Devuelve la cantidad de grupos anidados.
     * @return
     */
	public int getCantidadGrupos() {
		
		// Counts every group in the chain, including groups nested inside other groups.
		if (tieneCondicion()) {
			return getCondicion().getCantidadGrupos();
		}
		
		return 0;
	}
}
