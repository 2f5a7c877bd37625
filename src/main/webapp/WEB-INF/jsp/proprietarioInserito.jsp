<h2>Proprietario inserito</h2>
<p>${requestScope.proprietario.nome}, codice fiscale ${requestScope.proprietario.codiceFiscale},
città di residenza ${requestScope.proprietario.cittaDiResidenza}, anno patente ${requestScope.proprietario.annoPatente}</p>
