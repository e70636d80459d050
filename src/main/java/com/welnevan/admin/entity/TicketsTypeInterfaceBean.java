/*
 * Response type that carries only the status and message inherited from CommonBean.
 */
package com.welnevan.admin.entity;

public class TicketsTypeInterfaceBean extends CommonBean {
}
